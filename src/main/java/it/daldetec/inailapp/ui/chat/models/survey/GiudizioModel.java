/*
 * One choice in a survey's giudizio list: Gson binds a label, an int id, a surveyIcon string and a
 * nested list of SubGiudizioModel. SurveyModel holds a list of these.
 */
package it.daldetec.inailapp.ui.chat.models.survey;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GiudizioModel {

    @SerializedName("label")
    private String label;

    /**
     * An absent id key leaves 0, so 0 can't mark a missing id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("surveyIcon")
    private String surveyIcon;

    @SerializedName("subGiudizio")
    private List<SubGiudizioModel> subGiudizio;


    /**
     * The subGiudizio list is stored by reference, and it may be null when the object is built
     * from JSON without that key.
     */
    public GiudizioModel(String label, int id, String surveyIcon, List<SubGiudizioModel> subGiudizio) {
        this.label        = label;
        this.id           = id;
        this.surveyIcon   = surveyIcon;
        this.subGiudizio  = subGiudizio;
    }

    public int  getId() {
        return id;
    }

    public String  getLabel() {
        return label;
    }

    public List<SubGiudizioModel>  getSubGiudizio() {
        return subGiudizio;
    }

    public String getSurveyIcon() {
        return surveyIcon;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubGiudizio(List<SubGiudizioModel> subGiudizio) {
        this.subGiudizio = subGiudizio;
    }

    public void setSurveyIcon(String surveyIcon) {
        this.surveyIcon = surveyIcon;
    }
}
