/*
 * Top-level privacy response: Gson fills a list of ChatItemsPrivacyModel entries, flags for
 * chatEnded, error and history, an int errorCode and an enabledService string. Each entry in turn
 * nests a ValueModel, so one parse yields a three-level tree. All accessors are plain field reads
 * and writes.
 */
package it.daldetec.inailapp.ui.chat.models.privacy;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PrivacyModel {

    /**
     * Stays null when the JSON has no chatItems key, so code that iterates it needs a null check.
     */
    @SerializedName("chatItems")
    private List<ChatItemsPrivacyModel> chatItems;

    @SerializedName("chatEnded")
    private boolean chatEnded;

    @SerializedName("error")
    private boolean error;

    /**
     * A missing errorCode key leaves 0, the same as an explicit 0, and nothing here ties this
     * value to the error flag.
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("enabledService")
    private String enabledService;

    @SerializedName("history")
    private boolean history;


    public PrivacyModel(List<ChatItemsPrivacyModel> chatItems, boolean chatEnded, boolean error, int errorCode, String enabledService, boolean history) {
        this.chatItems = chatItems;
        this.chatEnded = chatEnded;
        this.error = error;
        this.errorCode = errorCode;
        this.enabledService = enabledService;
        this.history = history;
    }

    public List<ChatItemsPrivacyModel> getChatItems() {
        return chatItems;
    }

    public String getEnabledService() {
        return enabledService;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isChatEnded() {
        return chatEnded;
    }

    public boolean isError() {
        return error;
    }

    public boolean isHistory() {
        return history;
    }

    public void setChatEnded(boolean chatEnded) {
        this.chatEnded = chatEnded;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getChatItems.
     */
    public void setChatItems(List<ChatItemsPrivacyModel> chatItems) {
        this.chatItems = chatItems;
    }

    public void setEnabledService(String enabledService) {
        this.enabledService = enabledService;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
