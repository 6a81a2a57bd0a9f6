package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Sede {
	@a_2
	@c_2("contatto")
	private Contatto contatto;
	/**
	 * Typed as Indirizzo rather than IndirizzoSede, so latitude and longitude are available from a
	 * Sede.
	 */
	@a_2
	@c_2("indirizzo")
	private Indirizzo indirizzo;

	/**
	 * telleRa is a boxed Boolean and may be null; use Boolean.TRUE.equals instead of unboxing,
	 * which throws on null.
	 */
	@a_2
	@c_2("telleRa")
	private Boolean telleRa;

	@a_2
	@c_2("telleRaIdService")
	private String telleRaIdService;

	/**
	 * orari starts as an empty list; contatto, indirizzo and responsabile start null.
	 */
	@a_2
	@c_2("orari")
	private List<Oraio> orari = new ArrayList<Oraio>();
	@a_2
	@c_2("responsabile")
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
