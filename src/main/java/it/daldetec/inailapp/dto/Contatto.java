/*
 * Holds the contact details of one unit read from JSON: codiceUnita, a description, and email,
 * fax, pec and telephone values. Every field is a plain string with a getter and setter and no
 * validation or formatting, so any of them is null when its key is missing.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Contatto {
	/**
	 * Each SerializedName value must match the reply's key exactly, case included, or Gson leaves
	 * the field null.
	 */
	@Expose
	@SerializedName("codiceUnita")
	private String codiceUnita;
	@Expose
	@SerializedName("descrizione")
	private String descrizione;
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("fax")
	private String fax;
	@Expose
	@SerializedName("pec")
	private String pec;
	@Expose
	@SerializedName("telefono")
	private String telefono;

	public String getCodiceUnita() {
		return codiceUnita;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getEmail() {
		return email;
	}

	public String getFax() {
		return fax;
	}

	public String getPec() {
		return pec;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setCodiceUnita(String codiceUnita) {
		this.codiceUnita = codiceUnita;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setPec(String pec) {
		this.pec = pec;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

}
