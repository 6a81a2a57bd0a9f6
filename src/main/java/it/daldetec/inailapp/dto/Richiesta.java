/*
 * Holds the summary of one request read from JSON: canale, creation and last-update dates, id,
 * number, oggetto and stato, all kept as strings. It implements Serializable, so an instance can
 * be written with Java serialization, for example as an Android Intent or Bundle extra.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Richiesta implements Serializable {

	/**
	 * Fixed serial version: a serialized form is read back only by a class with the same value, so
	 * change it only when the field layout changes in an incompatible way.
	 */
	private static final long serialVersionUID = 4000L;
	@Expose
	@SerializedName("canale")
	private String canale;
	@Expose
	@SerializedName("dataCreazione")
	private String dataCreazione;
	@Expose
	@SerializedName("dataUltimoAggiornamento")
	private String dataUltimoAggiornamento;
	/**
	 * id and number come from separate keys; the detail type RichiestaDettaglio has number but no
	 * id field.
	 */
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("number")
	private String number;
	@Expose
	@SerializedName("oggetto")
	private String oggetto;
	@Expose
	@SerializedName("stato")
	private String stato;

	public String getCanale() {
		return canale;
	}

	public String getDataCreazione() {
		return dataCreazione;
	}

	public String getDataUltimoAggiornamento() {
		return dataUltimoAggiornamento;
	}

	public String getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	public String getOggetto() {
		return oggetto;
	}

	public String getStato() {
		return stato;
	}

	public void setCanale(String canale) {
		this.canale = canale;
	}

	public void setDataCreazione(String dataCreazione) {
		this.dataCreazione = dataCreazione;
	}

	public void setDataUltimoAggiornamento(String dataUltimoAggiornamento) {
		this.dataUltimoAggiornamento = dataUltimoAggiornamento;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOggetto(String oggetto) {
		this.oggetto = oggetto;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

}
