/*
 * Holds the validation record nested in VerificaCUResponse: codiceFiscale, numeroPratica and
 * validato. validato is a string rather than a boolean, so callers must compare its text; its
 * possible values come from the server and are not checked here.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UtenteCudValidato {
	@Expose
	@SerializedName("codiceFiscale")
	private String codiceFiscale;
	@Expose
	@SerializedName("numeroPratica")
	private String numeroPratica;
	@Expose
	@SerializedName("validato")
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
