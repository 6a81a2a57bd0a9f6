package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class VerificaCUResponse {
	@a_2
	@c_2("resultCode")
	private String resultCode;
	@a_2
	@c_2("resultMessage")
	private String resultMessage;
	/**
	 * utenteCudValidato is null on a new instance. resultCode and resultMessage are Strings, so
	 * success checks are text comparisons.
	 */
	@a_2
	@c_2("utenteCudValidato")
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
