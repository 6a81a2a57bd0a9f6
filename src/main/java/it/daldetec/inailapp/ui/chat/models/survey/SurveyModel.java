/*
 * Top of a survey response: Gson binds an int id, surveyType, the headerGiudizio and
 * headerSubgiudizio strings, and a list of GiudizioModel. Each GiudizioModel carries its own
 * SubGiudizioModel list, which gives a two-level tree of choices. Accessors are plain field reads
 * and writes with no validation.
 */
package it.daldetec.inailapp.ui.chat.models.survey;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SurveyModel {

    /**
     * An absent id key leaves 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("surveyType")
    private String surveyType;

    @SerializedName("headerGiudizio")
    private String headerGiudizio;

    @SerializedName("headerSubgiudizio")
    private String headerSubgiudizio;

    /**
     * Null if the JSON lacks giudizio, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("giudizio")
    private List<GiudizioModel> giudizio;


    /**
     * Stores the list reference as given. surveyType, headerGiudizio and headerSubgiudizio are
     * adjacent String parameters, so a swap still compiles.
     */
    public SurveyModel(int id, String surveyType, String headerGiudizio, String headerSubgiudizio, List<GiudizioModel> giudizio) {
        this.id                = id;
        this.surveyType        = surveyType;
        this.headerGiudizio    = headerGiudizio;
        this.headerSubgiudizio = headerSubgiudizio;
        this.giudizio          = giudizio;
    }


    public List<GiudizioModel> getGiudizio() {
        return giudizio;
    }

    public String getHeaderGiudizio() {
        return headerGiudizio;
    }

    public String getHeaderSubgiudizio() {
        return headerSubgiudizio;
    }

    public int getId() {
        return id;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setGiudizio(List<GiudizioModel> giudizio) {
        this.giudizio = giudizio;
    }

    public void setHeaderGiudizio(String headerGiudizio) {
        this.headerGiudizio = headerGiudizio;
    }

    public void setHeaderSubgiudizio(String headerSubgiudizio) {
        this.headerSubgiudizio = headerSubgiudizio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }
}
