package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

@Keep
public class Note {

	/**
	 * date is unparsed text, so sorting notes by it orders strings, not points in time.
	 */
	@a_2
	@c_2("date")
	private String date;
	@a_2
	@c_2("icon")
	private String icon;
	/**
	 * Every field can be null; a new Note has all six unset.
	 */
	@a_2
	@c_2("initials")
	private String initials;
	@a_2
	@c_2("note")
	private String note;
	@a_2
	@c_2("owner")
	private String owner;
	@a_2
	@c_2("title")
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
