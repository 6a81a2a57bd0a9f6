/*
 * Request body for a chat dialog call, which Gson serializes under the @SerializedName keys. The
 * three constructors cover a conversation id alone, an id plus text, or all four fields.
 */
package it.daldetec.inailapp.ui.chat.models.dialog;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RequestDialogModel {

	@SerializedName("conversationId")
	private String conversationId;

	@SerializedName("text")
	private String text;

	/**
	 * A boxed Boolean rather than a boolean, so it can stay null. With Gson's default settings,
	 * null fields are left out of the JSON instead of being sent as false.
	 */
	@SerializedName("serviceName")
	private Boolean serviceName;

	@SerializedName("survey")
	private Boolean survey;

	/**
	 * Leaves text, serviceName and survey null.
	 */
	public RequestDialogModel(String conversationId) {
		this.conversationId = conversationId;
	}

	public RequestDialogModel(String conversationId,String text) {
		this.conversationId = conversationId;
		this.text = text;
	}

	public RequestDialogModel(String conversationId, String text, Boolean serviceName, Boolean survey) {
		this.conversationId = conversationId;
		this.text = text;
		this.serviceName = serviceName;
		this.survey = survey;
	}

	public String getConversationId() {
		return conversationId;
	}

	public Boolean getServiceName() {
		return serviceName;
	}

	public Boolean getSurvey() {
		return survey;
	}

	public String getText() {
		return text;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setServiceName(Boolean serviceName) {
		this.serviceName = serviceName;
	}

	public void setSurvey(Boolean survey) {
		this.survey = survey;
	}

	public void setText(String text) {
		this.text = text;
	}
}
