/*
 * Gson model of one item with an int id, which stays 0 when the key is missing, and a label.
 */
package it.daldetec.inailapp.ui.chat.models.chatOperatore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubGiudizioItem {

	@SerializedName("id")
	private int id;

	@SerializedName("label")
	private String label;

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
