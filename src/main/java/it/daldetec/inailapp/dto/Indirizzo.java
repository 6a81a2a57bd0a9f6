package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class Indirizzo extends IndirizzoSede {

	private static final long serialVersionUID = 1L;

	/**
	 * Coordinates are boxed Doubles and may be null; unboxing a null one throws
	 * NullPointerException.
	 */
	@a_2
	@c_2("latitudine")
	private Double latitudine;

	@a_2
	@c_2("longitudine")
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
