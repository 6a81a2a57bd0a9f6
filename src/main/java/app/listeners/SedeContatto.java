/*
 * Gson model of a site's address and contact, read from the JSON keys "indirizzo" and "contatto"
 * and exposed through two getters.
 */
package app.listeners;

import it.daldetec.inailapp.dto.IndirizzoSede;
import it.daldetec.inailapp.dto.dettagliocu.Contatto;

import java.io.Serializable;

/**
 * Being Serializable lets it travel as a Serializable extra, but IndirizzoSede and Contatto must
 * also be Serializable or serializing fails at runtime.
 */
public class SedeContatto implements Serializable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("indirizzo")
    private IndirizzoSede indirizzoSede;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contatto")
    private Contatto contatto;

    public Contatto getContatto() {
        return contatto;
    }

    public IndirizzoSede getIndirizzoSede() {
        return indirizzoSede;
    }
}
