/*
 * Models a reply with a resultCode and resultMessage plus a nested UtenteCudValidato under key
 * utenteCudValidato. That nested object has no default, so getUtenteCudValidato returns null when
 * the reply omits it.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VerificaCUResponse {
	/**
	 * resultCode is a string, not a number, so comparisons against expected codes must use equals
	 * rather than ==, which compares references.
	 */
	@Expose
	@SerializedName("resultCode")
	private String resultCode;
	@Expose
	@SerializedName("resultMessage")
	private String resultMessage;
	@Expose
	@SerializedName("utenteCudValidato")
	private UtenteCudValidato utenteCudValidato;

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public UtenteCudValidato getUtenteCudValidato() {
		return utenteCudValidato;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public void setUtenteCudValidato(UtenteCudValidato utenteCudValidato) {
		this.utenteCudValidato = utenteCudValidato;
	}

}
