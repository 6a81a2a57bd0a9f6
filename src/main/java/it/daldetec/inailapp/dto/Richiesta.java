package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.io.Serializable;

@Keep
public class Richiesta implements Serializable {

	/**
	 * Changing serialVersionUID makes previously serialized instances fail to deserialize with
	 * InvalidClassException, so keep it unless stored copies may be discarded.
	 */
	private static final long serialVersionUID = 4000L;
	/**
	 * Every field is a String, which is Serializable; a field of a non-serializable type would
	 * break serialization.
	 */
	@a_2
	@c_2("canale")
	private String canale;
	@a_2
	@c_2("dataCreazione")
	private String dataCreazione;
	@a_2
	@c_2("dataUltimoAggiornamento")
	private String dataUltimoAggiornamento;
	@a_2
	@c_2("id")
	private String id;
	@a_2
	@c_2("number")
	private String number;
	@a_2
	@c_2("oggetto")
	private String oggetto;
	@a_2
	@c_2("stato")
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
