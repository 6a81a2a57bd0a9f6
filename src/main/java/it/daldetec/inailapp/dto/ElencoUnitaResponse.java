/*
 * Wraps the JSON key result as a list of Unita; because the list starts empty, getResult gives an
 * empty list rather than null when the key is absent.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ElencoUnitaResponse {
	@Expose
	@SerializedName("result")
	private List<Unita> result = new ArrayList<Unita>();

	public List<Unita> getResult() {
		return result;
	}

	public void setResult(List<Unita> result) {
		this.result = result;
	}
}
