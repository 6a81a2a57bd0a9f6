/*
 * Wraps the JSON key result as a list of CampoAggiuntivo; because the list starts empty, getResult
 * gives an empty list rather than null when the key is absent.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CampiAggiuntiviResponse {
	@Expose
	@SerializedName("result")
	private List<CampoAggiuntivo> result = new ArrayList<CampoAggiuntivo>();

	public List<CampoAggiuntivo> getResult() {
		return result;
	}

	public void setResult(List<CampoAggiuntivo> result) {
		this.result = result;
	}
}
