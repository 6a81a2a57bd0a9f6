/*
 * Wraps one address under key indirizzo, typed as the base IndirizzoSede. Gson therefore fills
 * only that type's fields and not the coordinates that Indirizzo adds. It implements Serializable
 * for Java serialization.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SedePratiche implements Serializable {

    private static final long serialVersionUID = 12L;

    @Expose
    @SerializedName("indirizzo")
    private IndirizzoSede indirizzo;

    public IndirizzoSede getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(IndirizzoSede indirizzo) {
        this.indirizzo = indirizzo;
    }

}
