/*
 * Request body carrying the FAQ search text, written by Gson under the key testo.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FAQRequest {

	@Expose
	@SerializedName("testo")
	private String testo;

	public void setTesto(String testo) {
		this.testo = testo;
	}
}
