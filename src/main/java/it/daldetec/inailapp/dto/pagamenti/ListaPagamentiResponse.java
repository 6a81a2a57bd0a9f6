/*
 * Carries a list of ListaPagamenti groups on top of the fields that DaldetecResponse contributes.
 */
package it.daldetec.inailapp.dto.pagamenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.DaldetecResponse;

import java.util.List;

@Keep
public class ListaPagamentiResponse extends DaldetecResponse {

    /**
     * Null, not empty, when the key is missing from the response.
     */
    @SerializedName("ListaPagamenti")
    @Expose
    private List<ListaPagamenti> listaPagamenti = null;

    public List<ListaPagamenti> getListaPagamenti() {
        return listaPagamenti;
    }

    public void setListaPagamenti(List<ListaPagamenti> listaPagamenti) {
        this.listaPagamenti = listaPagamenti;
    }


}
