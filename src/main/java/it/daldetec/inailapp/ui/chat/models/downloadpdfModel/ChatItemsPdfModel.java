/*
 * One chat entry in a PDF download reply. It uses the same responseCode, inputDisabled, scroll and
 * nickName keys as ChatItemsItem, but carries a ValuePdfModel under value in place of a message
 * and a survey. Gson maps each field to the key in its @SerializedName, and @Keep stops shrinking
 * from renaming them.
 */
package it.daldetec.inailapp.ui.chat.models.downloadpdfModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChatItemsPdfModel {

    @SerializedName("responseCode")
    private String responseCode;

    /**
     * Null when the entry carries no value key, so check it before reading the PDF data.
     */
    @SerializedName("value")
    private ValuePdfModel value;

    @SerializedName("inputDisabled")
    private boolean inputDisabled;

    @SerializedName("scroll")
    private boolean scroll;

    @SerializedName("nickName")
    private String nickName;

    /**
     * Gson does not run this constructor when parsing; it is for building entries in code.
     */
    public ChatItemsPdfModel(String responseCode, ValuePdfModel value, boolean inputDisabled, boolean scroll, String nickName) {
        this.responseCode = responseCode;
        this.value = value;
        this.inputDisabled = inputDisabled;
        this.scroll = scroll;
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isInputDisabled() {
        return inputDisabled;
    }

    public boolean isScroll() {
        return scroll;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public ValuePdfModel getValue() {
        return value;
    }

    public void setValue(ValuePdfModel value) {
        this.value = value;
    }

    public void setInputDisabled(boolean inputDisabled) {
        this.inputDisabled = inputDisabled;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }
}
