/*
 * Maps one JSON entry with an Integer annoImposta, an idPdf string, a nested SedeContatto object
 * and a visionato string. Like Contatto, it is Serializable.
 */
package it.daldetec.inailapp.dto.dettagliocu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.listeners.SedeContatto;

import java.io.Serializable;

@Keep
public class Cu implements Serializable {

	private static final long serialVersionUID = 4002L;

	@Expose
	@SerializedName("annoImposta")
	private Integer annoImposta;

	@Expose
	@SerializedName("idPdf")
	private String idPdf;

	/**
	 * Java serialization walks into this field, so a non-null sede must itself be Serializable, or
	 * writing a Cu throws NotSerializableException.
	 */
	@Expose
	@SerializedName("sede")
	private SedeContatto sede;

	@Expose
	@SerializedName("visionato")
	private String visionato;

	public Integer getAnnoImposta() {
		return annoImposta;
	}

	public String getIdPdf() {
		return idPdf;
	}

	public SedeContatto getSede() {
		return sede;
	}

	public String getVisionato() {
		return visionato;
	}

	public void setAnnoImposta(Integer annoImposta) {
		this.annoImposta = annoImposta;
	}

	public void setIdPdf(String idPdf) {
		this.idPdf = idPdf;
	}

	public void setSede(SedeContatto sede) {
		this.sede = sede;
	}

	public void setVisionato(String visionato) {
		this.visionato = visionato;
	}
}
