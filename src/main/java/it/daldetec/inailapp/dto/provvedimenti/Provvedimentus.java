/*
 * A single entry of a group, mapped by Gson from the checkPdf, dataElaborazione and idPdf keys.
 */
package it.daldetec.inailapp.dto.provvedimenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Provvedimentus {
    /**
     * Boxed Boolean: an absent or null checkPdf stays null, and unboxing it into a boolean throws
     * NullPointerException.
     */
    @Expose
    @SerializedName(value="checkPdf")
    private Boolean checkPdf;
    /**
     * Filled from dataElaborazione although the Java name says dataApertura; the date stays the
     * raw string from the reply.
     */
    @Expose
    @SerializedName(value="dataElaborazione")
    private String dataApertura;
    @Expose
    @SerializedName(value="idPdf")
    private String idPdf;

    public Boolean getCheckPdf() {
        return this.checkPdf;
    }

    public String getDataApertura() {
        return this.dataApertura;
    }

    public String getIdPdf() {
        return this.idPdf;
    }

    public void setCheckPdf(Boolean checkPdf) {
        this.checkPdf = checkPdf;
    }

    public void setDataApertura(String dataApertura) {
        this.dataApertura = dataApertura;
    }

    public void setIdPdf(String idPdf) {
        this.idPdf = idPdf;
    }
}
