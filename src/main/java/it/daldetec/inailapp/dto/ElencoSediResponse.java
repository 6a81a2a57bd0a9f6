/*
 * Models the reply to an office search: the cap echoed back, a resultCode and resultMessage, a
 * loose list of messages and the matching Sede entries. Both lists start empty, so a reply that
 * omits them still gives empty lists rather than null.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ElencoSediResponse {

	@Expose
	@SerializedName("cap")
	private String cap;
	/**
	 * Typed as List<Object>, so Gson fills it with whatever JSON values appear, such as strings,
	 * numbers or maps, and callers must check and cast each element.
	 */
	@Expose
	@SerializedName("messages")
	private List<Object> messages = new ArrayList<Object>();
	@Expose
	@SerializedName("resultCode")
	private String resultCode;
	@Expose
	@SerializedName("resultMessage")
	private String resultMessage;
	@Expose
	@SerializedName("sedi")
	private List<Sede> sedi = new ArrayList<Sede>();

	public String getCap() {
		return cap;
	}

	public List<Object> getMessages() {
		return messages;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public List<Sede> getSedi() {
		return sedi;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}

	public void setMessages(List<Object> messages) {
		this.messages = messages;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public void setSedi(List<Sede> sedi) {
		this.sedi = sedi;
	}

}
