/*
 * Holds one note attached to a request, read from JSON: its date, an icon, initials, the note
 * text, the owner and a title. All six values are plain strings. The date is not parsed into a
 * date type, so ordering or formatting notes by date is left to the code that shows them.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Note {

	@Expose
	@SerializedName("date")
	private String date;
	@Expose
	@SerializedName("icon")
	private String icon;
	@Expose
	@SerializedName("initials")
	private String initials;
	@Expose
	@SerializedName("note")
	private String note;
	@Expose
	@SerializedName("owner")
	private String owner;
	@Expose
	@SerializedName("title")
	private String title;

	public String getDate() {
		return date;
	}

	public String getIcon() {
		return icon;
	}

	public String getInitials() {
		return initials;
	}

	public String getNote() {
		return note;
	}

	public String getOwner() {
		return owner;
	}

	public String getTitle() {
		return title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
