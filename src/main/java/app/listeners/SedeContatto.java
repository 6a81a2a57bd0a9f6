package app.listeners;

import it.daldetec.inailapp.dto.IndirizzoSede;
import it.daldetec.inailapp.dto.dettagliocu.Contatto;

import java.io.Serializable;

/**
 * A Serializable holder of an IndirizzoSede and a Contatto. Both are exposed through getters only.
 */
public class SedeContatto implements Serializable {
    @e.f.d.v.a_2
    @e.f.d.v.c_2("indirizzo")
    private IndirizzoSede indirizzoSede;
    @e.f.d.v.a_2
    @e.f.d.v.c_2("contatto")
    private Contatto contatto;

    public Contatto getContatto() {
        return contatto;
    }

    public IndirizzoSede getIndirizzoSede() {
        return indirizzoSede;
    }
}
