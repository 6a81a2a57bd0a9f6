/*
 * Top-level reply that holds a list of ChatItemsItem entries together with the conversation id, an
 * error code and status flags. Gson maps each field to the key in its @SerializedName, and @Keep
 * keeps those names intact through shrinking. Every field has a setter, so an instance read from
 * JSON can be changed in place, for example by swapping conversationId or the item list.
 */
package it.daldetec.inailapp.ui.chat.models.chatOperatore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ChatOperatoreInitResponse {

    /**
     * Null rather than empty when the JSON omits chatItems, so check it before iterating.
     */
    @SerializedName("chatItems")
    private List<ChatItemsItem> chatItems;

    @SerializedName("enabledService")
    private String enabledService;

    @SerializedName("conversationId")
    private String conversationId;

    /**
     * A missing errorCode leaves 0, so a 0 cannot tell an absent code from one the JSON actually
     * sent; read it together with isError().
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("history")
    private boolean history;

    @SerializedName("error")
    private boolean error;

    @SerializedName("chatEnded")
    private boolean chatEnded;

    /**
     * The arguments are not in field order (history, then error, then chatEnded, all booleans), so
     * passing them positionally in the wrong order still compiles without complaint.
     */
    public ChatOperatoreInitResponse(List<ChatItemsItem> chatItems, String enabledService, String conversationId, int errorCode, boolean history, boolean error, boolean chatEnded) {
        this.chatItems = chatItems;
        this.enabledService = enabledService;
        this.conversationId = conversationId;
        this.errorCode = errorCode;
        this.history = history;
        this.error = error;
        this.chatEnded = chatEnded;
    }

    public List<ChatItemsItem> getChatItems() {
        return chatItems;
    }

    public String getEnabledService() {
        return enabledService;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isHistory() {
        return history;
    }

    public boolean isError() {
        return error;
    }

    public boolean isChatEnded() {
        return chatEnded;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setEnabledService(String enabledService) {
        this.enabledService = enabledService;
    }

    public void setChatItems(List<ChatItemsItem> chatItems) {
        this.chatItems = chatItems;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setChatEnded(boolean chatEnded) {
        this.chatEnded = chatEnded;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
