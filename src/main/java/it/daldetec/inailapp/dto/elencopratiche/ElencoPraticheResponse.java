/*
 * Extends DaldetecResponse with a ListaPratiche array, which Gson fills from the JSON key of that
 * name. The list stays null when the key is missing, so callers should check it before looping.
 */
package it.daldetec.inailapp.dto.elencopratiche;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.DaldetecResponse;

import java.util.List;

@Keep
public class ElencoPraticheResponse extends DaldetecResponse {

	@Expose
	@SerializedName("ListaPratiche")
	private List<ListaPratiche> listaPratiche = null;

	@SerializedName("resultCode")
	public List<ListaPratiche> getListaPratiche() {
		return listaPratiche;
	}

	public void setListaPratiche(List<ListaPratiche> listaPratiche) {
		this.listaPratiche = listaPratiche;
	}
}
