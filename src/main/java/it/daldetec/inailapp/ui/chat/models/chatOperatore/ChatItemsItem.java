/*
 * Holds one chat entry that Gson reads from or writes to JSON. Each field is bound to the JSON key
 * in its @SerializedName, and @Keep stops code shrinking from removing or renaming the class, so
 * reflection still finds those fields. An entry may carry a Survey, which nests
 * GiudizioItemChatOperatore choices.
 */
package it.daldetec.inailapp.ui.chat.models.chatOperatore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChatItemsItem {
	/**
	 * When Gson parses JSON it fills the fields by reflection without running this constructor, so
	 * the constructor only serves code that builds an entry itself.
	 */
	public ChatItemsItem(boolean inputDisabled, String nickName, boolean scroll, Survey survey, String message, String responseCode) {
		this.inputDisabled = inputDisabled;
		this.nickName = nickName;
		this.scroll = scroll;
		this.survey = survey;
		this.message = message;
		this.responseCode = responseCode;
	}

	@SerializedName("inputDisabled")
	private boolean inputDisabled;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("scroll")
	private boolean scroll;

	/**
	 * Null when the JSON has no survey key; the booleans stay false when their keys are missing.
	 */
	@SerializedName("survey")
	private Survey survey;

	@SerializedName("message")
	private String message;

	@SerializedName("responseCode")
	private String responseCode;

	public boolean isInputDisabled() {
		return inputDisabled;
	}

	public String getNickName() {
		return nickName;
	}

	public boolean isScroll() {
		return scroll;
	}

	public Survey getSurvey() {
		return survey;
	}

	public String getMessage() {
		return message;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setInputDisabled(boolean inputDisabled) {
		this.inputDisabled = inputDisabled;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setScroll(boolean scroll) {
		this.scroll = scroll;
	}

	public void setSurvey(Survey survey) {
		this.survey = survey;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
}
