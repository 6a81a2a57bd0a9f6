/*
 * Holds one unit entry read from JSON: a name, a code from key u_daldetec_code and a zip value,
 * all as strings.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Unita {
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("u_daldetec_code")
	private String uDaldetecCode;
	@Expose
	@SerializedName("zip")
	private String zip;

	public String getName() {
		return name;
	}

	/**
	 * The accessors spell the name with a capital U (getUDaldetecCode); the JSON key itself is set
	 * only by the annotation, so renaming the accessors does not affect parsing.
	 */
	public String getUDaldetecCode() {
		return uDaldetecCode;
	}

	public String getZip() {
		return zip;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUDaldetecCode(String uDaldetecCode) {
		this.uDaldetecCode = uDaldetecCode;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

}
