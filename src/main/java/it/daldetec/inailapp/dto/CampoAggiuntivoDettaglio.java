/*
 * Read-only Gson model of one name/value pair; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CampoAggiuntivoDettaglio {

	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("value")
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
