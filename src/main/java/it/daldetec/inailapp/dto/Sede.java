/*
 * Holds one office from a search reply: contact details, an address with coordinates, a list of
 * schedule entries, a responsabile string and the telleRa flag with its service id. Gson maps the
 * nested objects from the keys contatto, indirizzo and orari. contatto and indirizzo are null when
 * their keys are missing, while orari starts as an empty list.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Sede {
	@Expose
	@SerializedName("contatto")
	private Contatto contatto;
	/**
	 * Typed as Indirizzo rather than the base IndirizzoSede, so the latitudine and longitudine
	 * keys are also read for each office.
	 */
	@Expose
	@SerializedName("indirizzo")
	private Indirizzo indirizzo;

	/**
	 * telleRa is a boxed Boolean and may be null; use Boolean.TRUE.equals instead of unboxing,
	 * which throws on null.
	 */
	@Expose
	@SerializedName("telleRa")
	private Boolean telleRa;

	/**
	 * Read separately from telleRa, and nothing here links the two, so a caller can see an id
	 * alongside a false or null flag.
	 */
	@Expose
	@SerializedName("telleRaIdService")
	private String telleRaIdService;

	@Expose
	@SerializedName("orari")
	private List<Oraio> orari = new ArrayList<Oraio>();
	@Expose
	@SerializedName("responsabile")
	private String responsabile;

	public Contatto getContatto() {
		return contatto;
	}

	public Boolean getTelleRa() {
		return telleRa;
	}

	public String getTelleRaIdService() {
		return telleRaIdService;
	}

	public Indirizzo getIndirizzo() {
		return indirizzo;
	}

	public List<Oraio> getOrari() {
		return orari;
	}

	public String getResponsabile() {
		return responsabile;
	}

	public void setContatto(Contatto contatto) {
		this.contatto = contatto;
	}

	public void setTelleRa(Boolean telleRa) {
		this.telleRa = telleRa;
	}

	public void setTelleRaIdService(String telleRaIdService) {
		this.telleRaIdService = telleRaIdService;
	}

	public void setIndirizzo(Indirizzo indirizzo) {
		this.indirizzo = indirizzo;
	}

	public void setOrari(List<Oraio> orari) {
		this.orari = orari;
	}

	public void setResponsabile(String responsabile) {
		this.responsabile = responsabile;
	}

}
