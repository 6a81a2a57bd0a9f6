package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class RichiestaResponse {
	/**
	 * Null on a new instance; check it before using its accessors.
	 */
	@a_2
	@c_2("richiesta")
	private RichiestaDettaglio richiesta;

	public RichiestaDettaglio getRichiesta() {
		return richiesta;
	}

	public void setRichiesta(RichiestaDettaglio richiesta) {
		this.richiesta = richiesta;
	}

}
