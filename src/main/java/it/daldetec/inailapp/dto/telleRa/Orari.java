/*
 * Wraps the JSON key result as a list of ListaServiziDisponibili. The list is null, not empty,
 * when the key is absent.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Orari {

	@Expose
	@SerializedName("result")
	public List<ListaServiziDisponibili> result;

	public List<ListaServiziDisponibili> getResult() {
		return result;
	}

	public void setResult(List<ListaServiziDisponibili> result) {
		this.result = result;
	}
}
