package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Serializable, unlike Richiesta, so it cannot be passed where a Serializable is required.
 */
@Keep
public class RichiestaDettaglio {
	/**
	 * allegati and notes start as empty lists, but campiAggiuntivi has no default and is null
	 * until set, so check it before iterating.
	 */
	@a_2
	@c_2("allegati")
	private List<Allegato> allegati = new ArrayList<Allegato>();
	@a_2
	@c_2("campiAggiuntivi")
	private List<CampoAggiuntivoDettaglio> campiAggiuntivi;
	@a_2
	@c_2("canale")
	private String canale;
	@a_2
	@c_2("categoria")
	private String categoria;
	/**
	 * All dates are raw Strings. Comparing them compares text, so parse them before working out
	 * order or durations.
	 */
	@a_2
	@c_2("dataApertura")
	private String dataApertura;
	@a_2
	@c_2("dataAssegnazione")
	private String dataAssegnazione;
	@a_2
	@c_2("dataChiusura")
	private String dataChiusura;
	@a_2
	@c_2("dataCreazione")
	private String dataCreazione;
	@a_2
	@c_2("messaggio")
	private String messaggio;
	@a_2
	@c_2("noteChiusura")
	private String noteChiusura;
	@a_2
	@c_2("notes")
	private List<Note> notes = new ArrayList<Note>();
	@a_2
	@c_2("number")
	private String number;
	@a_2
	@c_2("oggetto")
	private String oggetto;
	@a_2
	@c_2("perContoDi")
	private String perContoDi;
	@a_2
	@c_2("sottocategoria")
	private String sottocategoria;
	/**
	 * This field and its accessors use the underscored name state_reason, unlike the camelCase
	 * names elsewhere; getState_reason and setState_reason follow that spelling.
	 */
	@a_2
	@c_2("u_state_reason")
	private String state_reason;
	@a_2
	@c_2("stato")
	private String stato;

	/**
	 * Getters return the stored lists themselves, and setters keep the given reference without
	 * copying.
	 */
	public List<Allegato> getAllegati() {
		return allegati;
	}

	public List<CampoAggiuntivoDettaglio> getCampiAggiuntivi() {
		return campiAggiuntivi;
	}

	public String getCanale() {
		return canale;
	}

	public String getCategoria() {
		return categoria;
	}

	public String getDataApertura() {
		return dataApertura;
	}

	public String getDataAssegnazione() {
		return dataAssegnazione;
	}

	public String getDataChiusura() {
		return dataChiusura;
	}

	public String getDataCreazione() {
		return dataCreazione;
	}

	public String getMessaggio() {
		return messaggio;
	}

	public String getNoteChiusura() {
		return noteChiusura;
	}

	public List<Note> getNotes() {
		return notes;
	}

	public String getNumber() {
		return number;
	}

	public String getOggetto() {
		return oggetto;
	}

	public String getPerContoDi() {
		return perContoDi;
	}

	public String getSottocategoria() {
		return sottocategoria;
	}

	public String getState_reason() {
		return state_reason;
	}

	public String getStato() {
		return stato;
	}

	public void setAllegati(List<Allegato> allegati) {
		this.allegati = allegati;
	}

	public void setCampiAggiuntivi(List<CampoAggiuntivoDettaglio> campiAggiuntivi) {
		this.campiAggiuntivi = campiAggiuntivi;
	}

	public void setCanale(String canale) {
		this.canale = canale;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public void setDataApertura(String dataApertura) {
		this.dataApertura = dataApertura;
	}

	public void setDataAssegnazione(String dataAssegnazione) {
		this.dataAssegnazione = dataAssegnazione;
	}

	public void setDataChiusura(String dataChiusura) {
		this.dataChiusura = dataChiusura;
	}

	public void setDataCreazione(String dataCreazione) {
		this.dataCreazione = dataCreazione;
	}

	public void setMessaggio(String messaggio) {
		this.messaggio = messaggio;
	}

	public void setNoteChiusura(String noteChiusura) {
		this.noteChiusura = noteChiusura;
	}

	public void setNotes(List<Note> notes) {
		this.notes = notes;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOggetto(String oggetto) {
		this.oggetto = oggetto;
	}

	public void setPerContoDi(String perContoDi) {
		this.perContoDi = perContoDi;
	}

	public void setSottocategoria(String sottocategoria) {
		this.sottocategoria = sottocategoria;
	}

	public void setState_reason(String state_reason) {
		this.state_reason = state_reason;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}
}
