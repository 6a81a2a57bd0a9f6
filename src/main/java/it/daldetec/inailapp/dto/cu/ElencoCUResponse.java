/*
 * Maps a JSON reply holding a result code, a result message and a ListaCU array into Java objects
 * through Gson, each key named by @SerializedName.
 */
package it.daldetec.inailapp.dto.cu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

/**
 * Declares resultCode and resultMessage itself instead of extending DaldetecResponse, yet shares the
 * ListaCU type with DettaglioCUResponse.
 */
@Keep
public class ElencoCUResponse {

	@Expose
	@SerializedName("resultCode")
	private String resultCode;

	@Expose
	@SerializedName("resultMessage")
	private String resultMessage;

	/**
	 * Starts as null and stays null when the reply has no ListaCU key, so callers must check it
	 * before iterating.
	 */
	@Expose
	@SerializedName("ListaCU")
	private List<ListaCU> listaCU = null;

	public List<ListaCU> getListaCU() {
		return listaCU;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setListaCU(List<ListaCU> listaCU) {
		this.listaCU = listaCU;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
}
