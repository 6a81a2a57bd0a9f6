/*
 * Gson label/value pair for a category; it also has setters, so instances can be built in code as
 * well as parsed.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CategoriaResult {

	@Expose
	@SerializedName("label")
	private String label;
	@Expose
	@SerializedName("value")
	private String value;

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
