/*
 * Holds the full detail of one request read from JSON: creation, opening, assignment and closing
 * dates, oggetto, messaggio, categoria and sottocategoria, stato and its reason, closing notes,
 * and three nested lists of attachments, extra fields and notes. Unlike Richiesta, it does not
 * implement Serializable, so as written it cannot go through Java serialization.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RichiestaDettaglio {
	/**
	 * allegati and notes start as empty lists, so a reply without those keys still gives empty
	 * lists; campiAggiuntivi has no initializer and stays null in that case, so check it for null
	 * before iterating.
	 */
	@Expose
	@SerializedName("allegati")
	private List<Allegato> allegati = new ArrayList<Allegato>();
	@Expose
	@SerializedName("campiAggiuntivi")
	private List<CampoAggiuntivoDettaglio> campiAggiuntivi;
	@Expose
	@SerializedName("canale")
	private String canale;
	@Expose
	@SerializedName("categoria")
	private String categoria;
	/**
	 * All dates arrive as strings and stay unparsed in whatever format the server sends; comparing
	 * them as strings orders them correctly only if that format sorts in lexical order.
	 */
	@Expose
	@SerializedName("dataApertura")
	private String dataApertura;
	@Expose
	@SerializedName("dataAssegnazione")
	private String dataAssegnazione;
	@Expose
	@SerializedName("dataChiusura")
	private String dataChiusura;
	@Expose
	@SerializedName("dataCreazione")
	private String dataCreazione;
	@Expose
	@SerializedName("messaggio")
	private String messaggio;
	@Expose
	@SerializedName("noteChiusura")
	private String noteChiusura;
	@Expose
	@SerializedName("notes")
	private List<Note> notes = new ArrayList<Note>();
	@Expose
	@SerializedName("number")
	private String number;
	@Expose
	@SerializedName("oggetto")
	private String oggetto;
	@Expose
	@SerializedName("perContoDi")
	private String perContoDi;
	@Expose
	@SerializedName("sottocategoria")
	private String sottocategoria;
	/**
	 * The JSON key u_state_reason maps to field state_reason, and its accessors keep the
	 * underscore (getState_reason, setState_reason). Renaming the field or its accessors does not
	 * change the key, which is set only by the annotation.
	 */
	@Expose
	@SerializedName("u_state_reason")
	private String state_reason;
	@Expose
	@SerializedName("stato")
	private String stato;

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

	/**
	 * setAllegati and setNotes replace the list reference, so passing null drops the empty-list
	 * default and the matching getter then returns null.
	 */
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
