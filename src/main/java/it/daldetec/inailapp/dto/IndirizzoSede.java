/*
 * Read-only Gson model of an office address with cap, localita, provincia and via strings.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class IndirizzoSede implements Serializable {

	/**
	 * The fixed UID keeps serialized copies readable across builds while the fields stay
	 * compatible; being Serializable lets the address travel in a Bundle.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("cap")
	private String cap;
	@Expose
	@SerializedName("localita")
	private String localita;
	@Expose
	@SerializedName("provincia")
	private String provincia;
	@Expose
	@SerializedName("via")
	private String via;

	public String getCap() {
		return cap;
	}

	public String getLocalita() {
		return localita;
	}

	public String getProvincia() {
		return provincia;
	}

	public String getVia() {
		return via;
	}
}
