/*
 * Carries four string fields read from JSON by Gson. It is Serializable, so instances can also
 * pass through Java object serialization.
 */
package it.daldetec.inailapp.dto.dettagliocu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Contatto implements Serializable {

	/**
	 * Fixed version id for Java serialization. Changing the number makes previously serialized
	 * instances fail to read back with InvalidClassException, while adding fields under the same
	 * number is tolerated.
	 */
	private static final long serialVersionUID = 4001L;

	@Expose
	@SerializedName("codiceUnita")
	private String codiceUnita;

	@Expose
	@SerializedName("descrizione")
	private String descrizione;

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("telefono")
	private String telefono;

	public String getCodiceUnita() {
		return codiceUnita;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getEmail() {
		return email;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setCodiceUnita(String codiceUnita) {
		this.codiceUnita = codiceUnita;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
