package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class Faq {

	/**
	 * All four fields are nullable Strings. categoria is plain text, not a link to another object,
	 * so grouping by it means comparing strings.
	 */
	@a_2
	@c_2("categoria")
	private String categoria;
	@a_2
	@c_2("descrizione")
	private String descrizione;
	@a_2
	@c_2("sys_id")
	private String sysId;
	@a_2
	@c_2("titolo")
	private String titolo;

	public String getCategoria() {
		return categoria;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getSysId() {
		return sysId;
	}

	public String getTitolo() {
		return titolo;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

}
