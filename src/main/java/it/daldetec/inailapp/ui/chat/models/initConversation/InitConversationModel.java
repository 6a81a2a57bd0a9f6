/*
 * Top-level reply that opens a conversation, parsed by Gson. It holds a list of ChatItemsInitModel
 * entries, a conversation id, an enabled-service string, an error code and flags for error, chat
 * end and history. Reading goes from getChatItems down through compoundMessages, componentsGroup
 * and list to each ListModel.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class InitConversationModel {


    @SerializedName(value = "chatItems")
    private List<ChatItemsInitModel> chatItems;
    /**
     * The Boolean fields are boxed, so a missing key leaves null. isChatEnded, isError and
     * isHistory return boolean and auto-unbox, which throws NullPointerException on null, so call
     * them only when the response carried the key.
     */
    @SerializedName(value = "chatEnded")
    private Boolean chatEnded;
    @SerializedName(value = "error")
    private Boolean error;
    /**
     * This is a primitive int, so an absent errorCode reads as 0.
     */
    @SerializedName(value = "errorCode")
    private int errorCode;
    @SerializedName(value = "conversationId")
    private String conversationId;
    @SerializedName(value = "enabledService")
    private String enabledService;
    @SerializedName(value = "history")
    private Boolean history;

    public InitConversationModel(List<ChatItemsInitModel> chatItems, Boolean chatEnded, Boolean error, int errorCode, String conversationId, String enabledService, Boolean history) {
        this.chatItems = chatItems;
        this.chatEnded = chatEnded;
        this.error = error;
        this.errorCode = errorCode;
        this.conversationId = conversationId;
        this.enabledService = enabledService;
        this.history = history;
    }

    public List<ChatItemsInitModel> getChatItems() {
        return chatItems;
    }

    public void setChatItems(List<ChatItemsInitModel> chatItems) {
        this.chatItems = chatItems;
    }

    public boolean isChatEnded() {
        return chatEnded;
    }

    /**
     * The setters take a primitive boolean that autoboxes into the field, so a setter can never
     * put null back.
     */
    public void setChatEnded(boolean chatEnded) {
        this.chatEnded = chatEnded;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getEnabledService() {
        return enabledService;
    }

    public void setEnabledService(String enabledService) {
        this.enabledService = enabledService;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
