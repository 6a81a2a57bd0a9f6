/*
 * Gson-mapped reply with a resultCode and resultMessage beside a list of ListaProvvedimentus
 * groups, each of which holds Provvedimentus entries, forming two levels of nesting under the key
 * ListaProvvedimenti.
 */
package it.daldetec.inailapp.dto.provvedimenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ListaProvvedimentiResponse {
    @Expose
    @SerializedName(value="ListaProvvedimenti")
    private List<ListaProvvedimentus> listaProvvedimenti = null;
    @Expose
    @SerializedName(value="resultCode")
    private String resultCode;
    @Expose
    @SerializedName(value="resultMessage")
    private String resultMessage;

    public List<ListaProvvedimentus> getListaProvvedimenti() {
        return this.listaProvvedimenti;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public void setListaProvvedimenti(List<ListaProvvedimentus> listaProvvedimenti) {
        this.listaProvvedimenti = listaProvvedimenti;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
