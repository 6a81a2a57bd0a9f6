/*
 * Maps one JSON entry of five exposed fields into a Serializable object, so an instance can also
 * go through Java serialization.
 */
package it.daldetec.inailapp.dto.elencopratiche;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Pratiche implements Serializable {

	/**
	 * Version id for Java serialization. Stored instances written under a different number fail to
	 * read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("codiceSede")
	private String codiceSede;

	@Expose
	@SerializedName("dataInfortunio")
	private String dataInfortunio;

	@Expose
	@SerializedName("numeroCaso")
	private Integer numeroCaso;

	@Expose
	@SerializedName("stato")
	private String stato;

	@Expose
	@SerializedName("tipo")
	private String tipo;

	public String anno;

	public String getAnno() {
		return anno;
	}

	public String getCodiceSede() {
		return codiceSede;
	}

	public String getDataInfortunio() {
		return dataInfortunio;
	}

	public Integer getNumeroCaso() {
		return numeroCaso;
	}

	public String getStato() {
		return stato;
	}

	public String getTipo() {
		return tipo;
	}

	public void setAnno(String anno) {
		this.anno = anno;
	}

	public void setCodiceSede(String codiceSede) {
		this.codiceSede = codiceSede;
	}

	public void setDataInfortunio(String dataInfortunio) {
		this.dataInfortunio = dataInfortunio;
	}

	public void setNumeroCaso(Integer numeroCaso) {
		this.numeroCaso = numeroCaso;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
