package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

/**
 * Each contact channel is an independent nullable String. Nothing here requires any of them to be
 * set, so check each one before showing or using it.
 */
@Keep
public class Contatto {
	@a_2
	@c_2("codiceUnita")
	private String codiceUnita;
	@a_2
	@c_2("descrizione")
	private String descrizione;
	@a_2
	@c_2("email")
	private String email;
	@a_2
	@c_2("fax")
	private String fax;
	@a_2
	@c_2("pec")
	private String pec;
	@a_2
	@c_2("telefono")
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
