package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.io.Serializable;

@Keep
public class SedePratiche implements Serializable {

    /**
     * Altering serialVersionUID breaks reading instances serialized with the current value.
     */
    private static final long serialVersionUID = 12L;

    @a_2
    @c_2("indirizzo")
    private IndirizzoSede indirizzo;

    public IndirizzoSede getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(IndirizzoSede indirizzo) {
        this.indirizzo = indirizzo;
    }

}
