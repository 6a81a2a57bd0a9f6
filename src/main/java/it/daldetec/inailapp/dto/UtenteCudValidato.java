package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class UtenteCudValidato {
	@a_2
	@c_2("codiceFiscale")
	private String codiceFiscale;
	@a_2
	@c_2("numeroPratica")
	private String numeroPratica;
	/**
	 * validato is a String, not a Boolean. Callers must compare its text, and a null value is
	 * neither true nor false.
	 */
	@a_2
	@c_2("validato")
	private String validato;

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getNumeroPratica() {
		return numeroPratica;
	}

	public String getValidato() {
		return validato;
	}

	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public void setNumeroPratica(String numeroPratica) {
		this.numeroPratica = numeroPratica;
	}

	public void setValidato(String validato) {
		this.validato = validato;
	}

}
