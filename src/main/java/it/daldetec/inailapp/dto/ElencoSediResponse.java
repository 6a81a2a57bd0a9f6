package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ElencoSediResponse {

	@a_2
	@c_2("cap")
	private String cap;
	/**
	 * messages is typed as List<Object>, so its elements have no declared shape and callers must
	 * inspect or cast them.
	 */
	@a_2
	@c_2("messages")
	private List<Object> messages = new ArrayList<Object>();
	@a_2
	@c_2("resultCode")
	private String resultCode;
	@a_2
	@c_2("resultMessage")
	private String resultMessage;
	/**
	 * sedi and messages start empty; cap, resultCode and resultMessage start null.
	 */
	@a_2
	@c_2("sedi")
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
