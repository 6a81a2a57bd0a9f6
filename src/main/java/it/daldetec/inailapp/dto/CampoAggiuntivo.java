package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class CampoAggiuntivo {
	@a_2
	@c_2("u_additional_fields")
	private String uAdditionalFields;
	/**
	 * Both fields start null and stay as raw text; callers must null-check before comparing them.
	 */
	@a_2
	@c_2("u_cap_mandatory")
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
