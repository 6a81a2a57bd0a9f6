package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class Unita {
	@a_2
	@c_2("name")
	private String name;
	@a_2
	@c_2("u_daldetec_code")
	private String uDaldetecCode;
	/**
	 * zip is a String, so leading zeros survive; converting it to a number would drop them.
	 */
	@a_2
	@c_2("zip")
	private String zip;

	public String getName() {
		return name;
	}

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
