/*
 * Holds one chat item from the privacy response, which Gson binds from JSON through the
 * @SerializedName keys. PrivacyModel carries a list of these, and each item nests a ValueModel
 * under value. Getters and setters read and write the fields directly, with no checks.
 */
package it.daldetec.inailapp.ui.chat.models.privacy;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChatItemsPrivacyModel {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("value")
    private ValueModel value;

    @SerializedName("inputDisabled")
    private boolean inputDisabled;

    @SerializedName("scroll")
    private boolean scroll;

    @SerializedName("nickName")
    private String nickName;

    /**
     * Stores each argument as given, and keeps the nested ValueModel by reference rather than
     * copying it.
     */
    public ChatItemsPrivacyModel(String responseCode, ValueModel value, boolean inputDisabled, boolean scroll, String nickName) {
        this.responseCode     = responseCode;
        this.value            = value;
        this.inputDisabled    = inputDisabled;
        this.scroll           = scroll;
        this.nickName         = nickName;
    }


    public String getNickName() {
        return nickName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public ValueModel getValue() {
        return value;
    }

    public boolean isInputDisabled() {
        return inputDisabled;
    }

    public boolean isScroll() {
        return scroll;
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

    public void setValue(ValueModel value) {
        this.value = value;
    }

}
