/*
 * Describes one entry of the chatItems list in an InitConversationModel: a plain message, a list
 * of compoundMessagesModel groups with their choices, an optional survey, and flags for the input
 * field and for scrolling. Gson fills it from the JSON keys named in @SerializedName. Because
 * there is no no-argument constructor, Gson builds it without running the constructor or field
 * initializers.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.ui.chat.models.survey.SurveyModel;

import java.util.List;

@Keep
public class ChatItemsInitModel {


     @SerializedName(value = "survey")
     private SurveyModel survey;
     @SerializedName(value = "responseCode")
     private String responseCode;
     @SerializedName(value = "compoundMessages")
     private List<compoundMessagesModel> compoundMessages;
     /**
      * The explicit null matches the field default, so the field is null whenever the key is
      * absent.
      */
     @SerializedName(value = "message")
     private String message = null;
     /**
      * These are primitive flags, so a key missing from the JSON leaves them false and reads the
      * same as an explicit false.
      */
     @SerializedName(value = "inputDisabled")
     private boolean inputDisabled;
     @SerializedName(value = "scroll")
     private boolean scroll;
     @SerializedName(value = "nickName")
     private String nickName;


    /**
     * Arguments follow the field declaration order. The list reference is stored as passed, so
     * later changes to that list show through getCompoundMessages.
     */
    public ChatItemsInitModel(SurveyModel survey, String responseCode, List<compoundMessagesModel> compoundMessages, String message, boolean inputDisabled, boolean scroll, String nickName) {
        this.survey = survey;
        this.responseCode = responseCode;
        this.compoundMessages = compoundMessages;
        this.message = message;
        this.inputDisabled = inputDisabled;
        this.scroll = scroll;
        this.nickName = nickName;
    }

    public List<compoundMessagesModel> getCompoundMessages() {
        return compoundMessages;
    }

    public void setCompoundMessages(List<compoundMessagesModel> compoundMessages) {
        this.compoundMessages = compoundMessages;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public SurveyModel getSurvey() {
        return survey;
    }

    public void setSurvey(SurveyModel survey) {
        this.survey = survey;
    }

    public boolean isInputDisabled() {
        return inputDisabled;
    }

    public void setInputDisabled(boolean inputDisabled) {
        this.inputDisabled = inputDisabled;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
