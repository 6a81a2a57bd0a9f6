/*
 * Pairs an anno value with a list of Pagamento entries, both bound by Gson from JSON; the class
 * has no logic of its own.
 */
package it.daldetec.inailapp.dto.pagamenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.daldetec.inailapp.dto.pratica.Pagamento;

import java.util.List;

@Keep
public class ListaPagamenti {

    @SerializedName("anno")
    @Expose
    private Integer anno;
    /**
     * Remains null when the key is absent, so a missing list and an empty one look different to
     * callers.
     */
    @SerializedName("pagamenti")
    @Expose
    private List<Pagamento> pagamenti = null;

    public Integer getAnno() {
        return anno;
    }

    public List<Pagamento> getPagamenti() {
        return pagamenti;
    }

    public void setAnno(Integer anno) {
        this.anno = anno;
    }

    public void setPagamenti(List<Pagamento> pagamenti) {
        this.pagamenti = pagamenti;
    }

}
