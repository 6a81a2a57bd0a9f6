package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

@Keep
public class RicercaSediRequest {

	/**
	 * Unlike the other classes here, cap has no a_2 or c_2 annotation.
	 */
	private String cap;

	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}
}
