/*
 * Adds a ListaCU array to the fields inherited from DaldetecResponse, giving the same list shape
 * that ElencoCUResponse reads.
 */
package it.daldetec.inailapp.dto.dettagliocu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.DaldetecResponse;

import java.util.List;

@Keep
public class DettaglioCUResponse extends DaldetecResponse {

	@Expose
	@SerializedName("ListaCU")
	private List<ListaCU> listaCU = null;

	public List<ListaCU> getListaCU() {
		return listaCU;
	}

	public void setListaCU(List<ListaCU> listaCU) {
		this.listaCU = listaCU;
	}
}
