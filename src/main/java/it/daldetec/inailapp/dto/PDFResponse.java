package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class PDFResponse {

	/**
	 * pdf is held as a String, not bytes, and may be null; any conversion to file content happens
	 * outside this class.
	 */
	@a_2
	@c_2("pdf")
	private String pdf;
	@a_2
	@c_2("resultCode")
	private String resultCode;
	@a_2
	@c_2("resultMessage")
	private String resultMessage;

	public String getPdf() {
		return pdf;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setPdf(String pdf) {
		this.pdf = pdf;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}


}
