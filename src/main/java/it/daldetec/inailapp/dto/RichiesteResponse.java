/*
 * Gson reply listing requests under richieste; the list starts empty, so a reply without that key
 * gives an empty list, not null.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RichiesteResponse {

	@Expose
	@SerializedName("richieste")
	private List<Richiesta> richieste = new ArrayList<>();

	public List<Richiesta> getRichieste() {
		return richieste;
	}
}
