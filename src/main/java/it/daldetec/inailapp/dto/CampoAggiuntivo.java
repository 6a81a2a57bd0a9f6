/*
 * Carries two values from the JSON keys u_additional_fields and u_cap_mandatory, both kept as raw
 * strings with no parsing or checks, so what either value means is left to the calling code.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CampoAggiuntivo {
	@Expose
	@SerializedName("u_additional_fields")
	private String uAdditionalFields;
	@Expose
	@SerializedName("u_cap_mandatory")
	private String uCapMandatory;

	public String getUAdditionalFields() {
		return uAdditionalFields;
	}

	public String getUCapMandatory() {
		return uCapMandatory;
	}

	public void setUAdditionalFields(String uAdditionalFields) {
		this.uAdditionalFields = uAdditionalFields;
	}

	public void setUCapMandatory(String uCapMandatory) {
		this.uCapMandatory = uCapMandatory;
	}

}
