/*
 * Carries a full case response: the DettaglioPratica header, a flat list of payments, and a list
 * of requests, where each request holds its own list of Pagamento. A JSON key that is absent
 * leaves its field null rather than an empty list, so callers must check before iterating. The
 * getters return the stored list itself, not a copy.
 */
package it.daldetec.inailapp.dto.pratica;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.DaldetecResponse;

import java.io.Serializable;
import java.util.List;

@Keep
public class DettaglioPraticaResponse extends DaldetecResponse implements Serializable {

    /**
     * Kept fixed; changing it breaks reading responses serialized earlier.
     */
    private static final long serialVersionUID = 3001L;

    @Expose
    @SerializedName("dettaglioPratica")
    private DettaglioPratica dettaglioPratica;

    @Expose
    @SerializedName("elencoPagamenti")
    private List<Pagamento> elencoPagamenti;

    @Expose
    @SerializedName("elencoRichieste")
    private List<Richiestum> elencoRichieste;

    public DettaglioPratica getDettaglioPratica() {
        return dettaglioPratica;
    }

    public List<Pagamento> getElencoPagamenti() {
        return elencoPagamenti;
    }

    public List<Richiestum> getElencoRichieste() {
        return elencoRichieste;
    }

    public void setDettaglioPratica(DettaglioPratica dettaglioPratica) {
        this.dettaglioPratica = dettaglioPratica;
    }

    public void setElencoPagamenti(List<Pagamento> elencoPagamenti) {
        this.elencoPagamenti = elencoPagamenti;
    }

    public void setElencoRichieste(List<Richiestum> elencoRichieste) {
        this.elencoRichieste = elencoRichieste;
    }
}
