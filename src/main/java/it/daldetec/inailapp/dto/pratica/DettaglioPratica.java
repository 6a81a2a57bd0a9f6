/*
 * Holds the header of one case as Gson maps it from JSON. Office code, date, case number, state
 * and type are kept as raw Strings with no parsing, alongside a nested SedePratiche object.
 * @SerializedName binds each field to its key, and @Keep stops shrinking from removing or renaming
 * the class.
 */
package it.daldetec.inailapp.dto.pratica;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.SedePratiche;

import java.io.Serializable;

@Keep
public class DettaglioPratica implements Serializable {

	/**
	 * Kept fixed so stored instances still deserialize; changing it makes old streams fail with
	 * InvalidClassException.
	 */
	private static final long	serialVersionUID	= 3000L;

    @Expose
    @SerializedName("codSede")
	private String codSede;

    @Expose
    @SerializedName("data")
	private String data;

    @Expose
    @SerializedName("numeroCaso")
	private String numeroCaso;

    /**
     * When sede is non-null, Java serialization of this object also needs SedePratiche to be
     * Serializable, or it throws NotSerializableException.
     */
    @Expose
    @SerializedName("sede")
	private SedePratiche sede;

    @Expose
    @SerializedName("stato")
	private String stato;

    @Expose
    @SerializedName("tipo")
	private String tipo;

	public String getCodSede() {
		return codSede;
	}

	public String getData() {
		return data;
	}

	public String getNumeroCaso() {
		return numeroCaso;
	}

	public SedePratiche getSede() {
		return sede;
	}

	public String getStato() {
		return stato;
	}

	public String getTipo() {
		return tipo;
	}

	public void setCodSede(String codSede) {
		this.codSede = codSede;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setNumeroCaso(String numeroCaso) {
		this.numeroCaso = numeroCaso;
	}

	public void setSede(SedePratiche sede) {
		this.sede = sede;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
