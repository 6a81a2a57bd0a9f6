/*
 * Describes a survey attached to a chat entry: a type string, an id, two header strings and a list
 * of GiudizioItemChatOperatore choices. Each choice may hold its own sub-choices, so Gson builds a
 * three-level tree from nested JSON. Field names follow their @SerializedName keys, and @Keep
 * keeps them visible to reflection after shrinking.
 */
package it.daldetec.inailapp.ui.chat.models.chatOperatore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Survey {
	/**
	 * The arguments follow neither the field order nor the getter order. surveyType,
	 * headerSubgiudizio and headerGiudizio are all Strings, so mixing them up still compiles.
	 */
	public Survey(String surveyType, String headerSubgiudizio, List<GiudizioItemChatOperatore> giudizio, String headerGiudizio, int id) {
		this.surveyType = surveyType;
		this.headerSubgiudizio = headerSubgiudizio;
		this.giudizio = giudizio;
		this.headerGiudizio = headerGiudizio;
		this.id = id;
	}

	@SerializedName("surveyType")
	private String surveyType;

	@SerializedName("headerSubgiudizio")
	private String headerSubgiudizio;

	@SerializedName("giudizio")
	private List<GiudizioItemChatOperatore> giudizio;

	@SerializedName("headerGiudizio")
	private String headerGiudizio;

	@SerializedName("id")
	private int id;

	public List<GiudizioItemChatOperatore> getGiudizio() {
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

	public void setGiudizio(List<GiudizioItemChatOperatore> giudizio) {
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
