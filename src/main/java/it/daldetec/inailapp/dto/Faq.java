/*
 * Holds one FAQ entry read from JSON: its categoria, titolo and descrizione text, plus the value
 * of key sys_id.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Faq {

	@Expose
	@SerializedName("categoria")
	private String categoria;
	@Expose
	@SerializedName("descrizione")
	private String descrizione;
	/**
	 * The JSON key is sys_id but the field is sysId; only the annotation links them, so the key
	 * string must stay in the annotation if the field is renamed.
	 */
	@Expose
	@SerializedName("sys_id")
	private String sysId;
	@Expose
	@SerializedName("titolo")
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
