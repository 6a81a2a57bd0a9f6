/*
 * Top-level reply for a PDF download: a list of ChatItemsPdfModel entries, each possibly carrying
 * a ValuePdfModel, plus status flags, an error code and an enabledService string. Unlike
 * ChatOperatoreInitResponse, it has no conversationId. Gson binds the fields by their
 * @SerializedName keys, and @Keep preserves them through shrinking.
 */
package it.daldetec.inailapp.ui.chat.models.downloadpdfModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PdfModel {

	/**
	 * Null when chatItems is absent from the JSON, while an empty JSON array gives an empty list.
	 */
	@SerializedName("chatItems")
	private List<ChatItemsPdfModel> chatItems;

	@SerializedName("chatEnded")
	private boolean chatEnded;

	@SerializedName("error")
	private boolean error;

	/**
	 * Defaults to 0 when absent, just as the three booleans default to false.
	 */
	@SerializedName("errorCode")
	private int errorCode;

	@SerializedName("enabledService")
	private String enabledService;

	@SerializedName("history")
	private boolean history;

	public PdfModel(List<ChatItemsPdfModel> chatItems, boolean chatEnded, boolean error, int errorCode, String enabledService, boolean history) {
		this.chatItems = chatItems;
		this.chatEnded = chatEnded;
		this.error = error;
		this.errorCode = errorCode;
		this.enabledService = enabledService;
		this.history = history;
	}

	public List<ChatItemsPdfModel> getChatItems() {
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

	public void setChatItems(List<ChatItemsPdfModel> chatItems) {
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
