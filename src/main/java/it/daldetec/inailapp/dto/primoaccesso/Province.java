/*
 * Wraps the province list that arrives as a JSON array under the singular key provincia; the
 * annotation maps it to the plural field province, which is null if the key is missing.
 */
package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Province {

    @Expose
    @SerializedName("provincia")
    private List<ProvinceEntry> province;


    /**
     * One province entry: Gson fills all five fields, but only sigla and denominazione have
     * getters and there are no setters, so codiceIstat, dataInizioValidita and flagAttivo can't be
     * read by callers.
     */
    public static class ProvinceEntry {

        @Expose
        @SerializedName("sigla")
        private String sigla;
        @Expose
        @SerializedName("denominazione")
        private String denominazione;
        @Expose
        @SerializedName("codiceIstat")
        private String codiceIstat;
        @Expose
        @SerializedName("dataInizioValidita")
        private String dataInizioValidita;
        @Expose
        @SerializedName("flagAttivo")
        private String flagAttivo;

        public String getDenominazione() {
            return denominazione;
        }

        public String getSigla() {
            return sigla;
        }
    }


    public List<ProvinceEntry> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceEntry> province) {
        this.province = province;
    }
}
