/*
 * Extends IndirizzoSede with a latitude and longitude read from JSON, so an address can also carry
 * map coordinates.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Indirizzo extends IndirizzoSede {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Double, so a missing coordinate stays null, and unboxing it to double without a null
	 * check throws NullPointerException.
	 */
	@Expose
	@SerializedName("latitudine")
	private Double latitudine;

	@Expose
	@SerializedName("longitudine")
	private Double longitudine;

	public Double getLatitudine() {
		return latitudine;
	}

	public Double getLongitudine() {
		return longitudine;
	}

	public void setLatitudine(Double latitudine) {
		this.latitudine = latitudine;
	}

	public void setLongitudine(Double longitudine) {
		this.longitudine = longitudine;
	}

}
