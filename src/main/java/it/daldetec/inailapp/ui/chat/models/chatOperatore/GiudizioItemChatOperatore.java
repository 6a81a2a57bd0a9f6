/*
 * One rating choice inside a Survey, made of an int id, a label, an icon string and a nested list
 * of SubGiudizioItem entries. Gson binds each field to the JSON key in its @SerializedName, and
 * @Keep preserves those names through shrinking.
 */
package it.daldetec.inailapp.ui.chat.models.chatOperatore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GiudizioItemChatOperatore {
	public GiudizioItemChatOperatore(List<SubGiudizioItem> subGiudizio, String label, int id, String surveyIcon) {
		this.subGiudizio = subGiudizio;
		this.label = label;
		this.id = id;
		this.surveyIcon = surveyIcon;
	}

	/**
	 * Null when the JSON has no subGiudizio key; a missing id reads as 0.
	 */
	@SerializedName("subGiudizio")
	private List<SubGiudizioItem> subGiudizio;

	@SerializedName("label")
	private String label;

	@SerializedName("id")
	private int id;

	@SerializedName("surveyIcon")
	private String surveyIcon;

	public int getId() {
		return id;
	}

	public String getSurveyIcon() {
		return surveyIcon;
	}

	public String getLabel() {
		return label;
	}

	public List<SubGiudizioItem> getSubGiudizio() {
		return subGiudizio;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSubGiudizio(List<SubGiudizioItem> subGiudizio) {
		this.subGiudizio = subGiudizio;
	}

	public void setSurveyIcon(String surveyIcon) {
		this.surveyIcon = surveyIcon;
	}
}
