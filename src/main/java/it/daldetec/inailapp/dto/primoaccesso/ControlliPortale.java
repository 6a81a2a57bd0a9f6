/*
 * Holds four yes/no checks on the portal account, read by Gson into primitive booleans. A key
 * missing from the JSON therefore leaves its flag false, which can't be told apart from an
 * explicit false, and serializing always writes all four. Unlike the case classes, it does not
 * implement Serializable, so it can't go into a Java serialization stream.
 */
package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ControlliPortale {

    @Expose
    @SerializedName("attivo")
    private boolean attivo;
    @Expose
    @SerializedName("completo")
    private boolean completo;
    @Expose
    @SerializedName("flagPresaVisioneObblighi")
    private boolean flagPresaVisioneObblighi;
    @Expose
    @SerializedName("richiedeSceltaProfilo")
    private boolean richiedeSceltaProfilo;

    public boolean isAttivo() {
        return attivo;
    }

    public boolean isCompleto() {
        return completo;
    }

    public boolean isFlagPresaVisioneObblighi() {
        return flagPresaVisioneObblighi;
    }

    public boolean isRichiedeSceltaProfilo() {
        return richiedeSceltaProfilo;
    }

    public void setAttivo(boolean attivo) {
        this.attivo = attivo;
    }

    public void setCompleto(boolean completo) {
        this.completo = completo;
    }

    public void setFlagPresaVisioneObblighi(boolean flagPresaVisioneObblighi) {
        this.flagPresaVisioneObblighi = flagPresaVisioneObblighi;
    }

    public void setRichiedeSceltaProfilo(boolean richiedeSceltaProfilo) {
        this.richiedeSceltaProfilo = richiedeSceltaProfilo;
    }
}
