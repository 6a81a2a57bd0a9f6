/*
 * Wraps one DettaglioPagamentoInfortunio in a response that also inherits whatever
 * DaldetecResponse declares; Gson binds it from a capitalised key.
 */
package it.daldetec.inailapp.dto.pagamenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.DaldetecResponse;

@Keep
public class DettaglioPagamentoResponse extends DaldetecResponse {

    /**
     * Stays null when the response has no such key, so check it before reading payment fields.
     */
    @SerializedName("DettaglioPagamentoInfortunio")
    @Expose
    private DettaglioPagamentoInfortunio dettaglioPagamentoInfortunio;

    public DettaglioPagamentoInfortunio getDettaglioPagamentoInfortunio() {
        return dettaglioPagamentoInfortunio;
    }

    public void setDettaglioPagamentoInfortunio(DettaglioPagamentoInfortunio dettaglioPagamentoInfortunio) {
        this.dettaglioPagamentoInfortunio = dettaglioPagamentoInfortunio;
    }

}
