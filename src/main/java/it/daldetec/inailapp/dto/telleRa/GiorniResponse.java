/*
 * Maps a JSON object with an open-now flag, a special-days flag, a nested SchedulationTime, a note
 * and an id. The fields are public but also have accessors whose names differ from the keys, such
 * as getOpenNow for isOpenNow and getSchedulationTime for schedulationTimeSlots.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GiorniResponse {

	@Expose
	@SerializedName("isOpenNow")
	public Boolean isOpenNow;

	/**
	 * Primitive, unlike isOpenNow. A missing key leaves this false, while isOpenNow is left null,
	 * so only isOpenNow needs a null check.
	 */
	@Expose
	@SerializedName("isSpecialDays")
	public boolean isSpecialDays;

	@Expose
	@SerializedName("schedulationTimeSlots")
	public SchedulationTime schedulationTimeSlots;

	@Expose
	@SerializedName("serviceNote")
	public String serviceNote;

	@Expose
	@SerializedName("serviceSchedulationId")
	public String serviceSchedulationId;

	public Boolean getOpenNow() {
		return isOpenNow;
	}

	public SchedulationTime getSchedulationTime() {
		return schedulationTimeSlots;
	}

	public String getServiceNote() {
		return serviceNote;
	}

	public String getServiceSchedulationId() {
		return serviceSchedulationId;
	}

	public boolean isSpecialDays() {
		return isSpecialDays;
	}

	public void setOpenNow(Boolean openNow) {
		isOpenNow = openNow;
	}

	public void setSchedulationTime(SchedulationTime schedulationTime) {
		this.schedulationTimeSlots = schedulationTime;
	}

	public void setServiceNote(String serviceNote) {
		this.serviceNote = serviceNote;
	}

	public void setServiceSchedulationId(String serviceSchedulationId) {
		this.serviceSchedulationId = serviceSchedulationId;
	}

	public void setSpecialDays(boolean specialDays) {
		isSpecialDays = specialDays;
	}
}
