/*
 * Wraps the JSON key richiesta around one RichiestaDettaglio; the field has no default, so
 * getRichiesta returns null when the key is absent.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RichiestaResponse {
	@Expose
	@SerializedName("richiesta")
	private RichiestaDettaglio richiesta;

	public RichiestaDettaglio getRichiesta() {
		return richiesta;
	}

	public void setRichiesta(RichiestaDettaglio richiesta) {
		this.richiesta = richiesta;
	}

}
