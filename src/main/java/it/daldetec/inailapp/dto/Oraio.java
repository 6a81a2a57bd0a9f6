package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

/**
 * One element of Sede.orari. fasciaOraria and fasciaSettimanale are kept as raw Strings and are
 * neither validated nor parsed here.
 */
@Keep
public class Oraio {

	@a_2
	@c_2("categoria")
	private String categoria;
	@a_2
	@c_2("fasciaOraria")
	private String fasciaOraria;
	@a_2
	@c_2("fasciaSettimanale")
	private String fasciaSettimanale;
	@a_2
	@c_2("note")
	private String note;

	public String getCategoria() {
		return categoria;
	}

	public String getFasciaOraria() {
		return fasciaOraria;
	}

	public String getFasciaSettimanale() {
		return fasciaSettimanale;
	}

	public String getNote() {
		return note;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public void setFasciaOraria(String fasciaOraria) {
		this.fasciaOraria = fasciaOraria;
	}

	public void setFasciaSettimanale(String fasciaSettimanale) {
		this.fasciaSettimanale = fasciaSettimanale;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
