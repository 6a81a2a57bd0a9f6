/*
 * Holds one schedule entry of an office read from JSON: a categoria, a fasciaOraria, a
 * fasciaSettimanale and free-text note. Sede keeps a list of these, so one office can have several
 * entries. The bands are kept as plain strings, not as parsed times or days.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Oraio {

	@Expose
	@SerializedName("categoria")
	private String categoria;
	@Expose
	@SerializedName("fasciaOraria")
	private String fasciaOraria;
	@Expose
	@SerializedName("fasciaSettimanale")
	private String fasciaSettimanale;
	@Expose
	@SerializedName("note")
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
