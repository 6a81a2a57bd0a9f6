package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

@Keep
public class RicercaSediRequest {

	/**
	 * Unlike the other classes here, cap has no Expose or SerializedName annotation.
	 */
	private String cap;

	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}
}
