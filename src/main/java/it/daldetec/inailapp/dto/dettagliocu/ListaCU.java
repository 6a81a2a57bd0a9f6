/*
 * Groups a list of Cu entries under one annoCU value. Both fields stay null when their JSON keys
 * are absent, and the list keeps the order of the JSON array.
 */
package it.daldetec.inailapp.dto.dettagliocu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ListaCU {

	@Expose
	@SerializedName("annoCU")
	private Integer annoCU;

	@Expose
	@SerializedName("cu")
	private List<Cu> cu = null;

	public Integer getAnnoCU() {
		return annoCU;
	}

	public List<Cu> getCu() {
		return cu;
	}

	public void setAnnoCU(Integer annoCU) {
		this.annoCU = annoCU;
	}

	public void setCu(List<Cu> cu) {
		this.cu = cu;
	}
}
