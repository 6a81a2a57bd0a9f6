/*
 * Holds the addedParameters object that a ListModel entry carries, and Gson maps JSON keys onto
 * its fields by the names in @SerializedName. It nests one DaldetecRispondeParametersModel next to
 * five plain strings. Gson fills the fields directly when parsing, while the constructor and
 * setters serve code that builds or edits an instance itself.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AddedParametersModel {


    @SerializedName(value = "DaldetecRispondeParameters")
    private DaldetecRispondeParametersModel DaldetecRispondeParameters;

    @SerializedName(value = "C")
    private String C;
    @SerializedName(value = "B")
    private String B;
    @SerializedName(value = "A")
    private String A;
    @SerializedName(value = "sectionId")
    private String sectionId;
    @SerializedName(value = "q")
    private String q;

    /**
     * Arguments run C, B, A, the reverse of the getter order, so a positional call must follow
     * this list exactly.
     */
    public AddedParametersModel(DaldetecRispondeParametersModel daldetecRispondeParameters, String C, String B, String A, String sectionId, String q) {
        DaldetecRispondeParameters = daldetecRispondeParameters;
        this.C = C;
        this.B = B;
        this.A = A;
        this.sectionId = sectionId;
        this.q = q;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public DaldetecRispondeParametersModel getDaldetecRispondeParameters() {
        return DaldetecRispondeParameters;
    }

    public void setDaldetecRispondeParameters(DaldetecRispondeParametersModel daldetecRispondeParameters) {
        DaldetecRispondeParameters = daldetecRispondeParameters;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
