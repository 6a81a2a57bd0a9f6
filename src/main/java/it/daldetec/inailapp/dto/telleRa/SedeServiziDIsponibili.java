/*
 * Describes one sede as flat JSON-bound fields: a flag, codes, address parts and a latitude. Gson
 * fills it at top level and also when it appears nested under the sede key of Sistema. The fields
 * are public, and their getters and setters do no checks, so reading a field directly or through
 * its getter gives the same value.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SedeServiziDIsponibili {

    /**
     * Boolean rather than boolean, so an absent key yields null, and unboxing that null in a
     * condition throws NullPointerException.
     */
    @Expose
    @SerializedName("attiva")
    public Boolean attiva;
    @Expose
    @SerializedName("cap")
    public String cap;
    /**
     * codiceSede and id come from separate JSON keys and neither is derived from the other; both
     * are Integer and can be null.
     */
    @Expose
    @SerializedName("codiceSede")
    public Integer codiceSede;
    @Expose
    @SerializedName("comune")
    public String comune;
    @Expose
    @SerializedName("id")
    public Integer id;
    /**
     * Read from JSON as a Double; nothing here checks its range.
     */
    @Expose
    @SerializedName("latitudine")
    public Double latitudine;
    @Expose
    @SerializedName("nome")
    public String nome;
    @Expose
    @SerializedName("nomeFrzVia")
    public String nomeFrzVia;
    @Expose
    @SerializedName("provincia")
    public String provincia;
    @Expose
    @SerializedName("regione")
    public String regione;

    public Boolean getAttiva() {
        return attiva;
    }

    public String getCap() {
        return cap;
    }

    public Integer getCodiceSede() {
        return codiceSede;
    }

    public String getComune() {
        return comune;
    }

    public Integer getId() {
        return id;
    }

    public Double getLatitudine() {
        return latitudine;
    }

    public String getNome() {
        return nome;
    }

    public String getNomeFrzVia() {
        return nomeFrzVia;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getRegione() {
        return regione;
    }

    public void setAttiva(Boolean attiva) {
        this.attiva = attiva;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public void setCodiceSede(Integer codiceSede) {
        this.codiceSede = codiceSede;
    }

    public void setComune(String comune) {
        this.comune = comune;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLatitudine(Double latitudine) {
        this.latitudine = latitudine;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNomeFrzVia(String nomeFrzVia) {
        this.nomeFrzVia = nomeFrzVia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setRegione(String regione) {
        this.regione = regione;
    }

}
