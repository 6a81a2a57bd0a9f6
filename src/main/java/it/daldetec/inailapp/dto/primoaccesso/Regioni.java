/*
 * Wraps the region list that arrives under the singular JSON key regione, mapped by annotation to
 * the field regioni; the list is null if the key is missing.
 */
package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Regioni {

    @Expose
    @SerializedName("regione")
    private List<RegioneEntry> regioni;


    /**
     * One region entry: Gson fills all five fields, but only codiceIstatRegione and
     * descrizioneRegione have getters and none have setters, so areaRegione, codiceSedeDaldetec
     * and dataInizioValidita stay internal.
     */
    public static class RegioneEntry {

        @Expose
        @SerializedName("codiceIstatRegione")
        private String codiceIstatRegione;
        @Expose
        @SerializedName("descrizioneRegione")
        private String descrizioneRegione;
        @Expose
        @SerializedName("areaRegione")
        private String areaRegione;
        @Expose
        @SerializedName("codiceSedeDaldetec")
        private String codiceSedeDaldetec;
        @Expose
        @SerializedName("dataInizioValidita")
        private String dataInizioValidita;


        public String getCodiceIstatRegione() {
            return codiceIstatRegione;
        }

        public String getDescrizioneRegione() {
            return descrizioneRegione;
        }
    }

    public List<RegioneEntry> getRegioni() {
        return regioni;
    }

    public void setRegioni(List<RegioneEntry> regioni) {
        this.regioni = regioni;
    }
}
