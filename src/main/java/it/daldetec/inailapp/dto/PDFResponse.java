/*
 * Models a reply that carries a document under key pdf, together with a resultCode and
 * resultMessage. The pdf content is held as one string, so any decoding of it into bytes or a file
 * is left to the caller.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PDFResponse {

	@Expose
	@SerializedName("pdf")
	private String pdf;
	@Expose
	@SerializedName("resultCode")
	private String resultCode;
	@Expose
	@SerializedName("resultMessage")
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
