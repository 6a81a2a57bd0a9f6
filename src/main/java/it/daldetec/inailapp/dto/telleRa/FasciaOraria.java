/*
 * Maps a JSON object with reservation and location ids, several time-related values kept as raw
 * strings, a status code, an optional message with a managedMessage flag, and a nested
 * PersonalDataDto user. Nothing here parses or validates, so the string formats are whatever the
 * server sends, and callers convert them themselves. estimatedReservationDateTimePreview and
 * reservationTimeSlotPreview share key names with Preview, so Gson maps the same JSON keys to the
 * matching fields there.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.service.dto.PersonalDataDto;

@Keep
public class FasciaOraria {

	private static final long serialVersionUID = 2876348570578530122L;

	@Expose
	@SerializedName("estimatedReservationDateTime")
	private String estimatedReservationDateTime;

	@Expose
	@SerializedName("estimatedReservationDateTimePreview")
	private String estimatedReservationDateTimePreview;

	@Expose
	@SerializedName("insertDateTime")
	private String insertDateTime;

	@Expose
	@SerializedName("locationId")
	private String locationId;

	/**
	 * A Boolean object, so it is null rather than false when the key is absent. Unboxing it in a
	 * condition without a null check throws NullPointerException.
	 */
	@Expose
	@SerializedName("managedMessage")
	private Boolean managedMessage;

	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("reservationId")
	private String reservationId;

	@Expose
	@SerializedName("reservationTimeSlot")
	private String reservationTimeSlot;

	@Expose
	@SerializedName("reservationTimeSlotPreview")
	private String reservationTimeSlotPreview;

	@Expose
	@SerializedName("scheduleDateTimeRequest")
	private String scheduleDateTimeRequest;

	/**
	 * Kept as a String, so a numeric JSON value such as 200 is read as the text "200" and must be
	 * compared as a string.
	 */
	@Expose
	@SerializedName("statusCode")
	private String statusCode;

	/**
	 * Deserialized as a nested object through PersonalDataDto's own mapping, and null when the key
	 * is missing.
	 */
	@Expose
	@SerializedName("user")
	private PersonalDataDto user;

	public String getEstimatedReservationDateTime() {
		return estimatedReservationDateTime;
	}

	public String getEstimatedReservationDateTimePreview() {
		return estimatedReservationDateTimePreview;
	}

	public String getInsertDateTime() {
		return insertDateTime;
	}

	public String getLocationId() {
		return locationId;
	}

	public Boolean getManagedMessage() {
		return managedMessage;
	}

	public String getMessage() {
		return message;
	}

	public String getReservationId() {
		return reservationId;
	}

	public String getReservationTimeSlot() {
		return reservationTimeSlot;
	}

	public String getReservationTimeSlotPreview() {
		return reservationTimeSlotPreview;
	}

	public String getScheduleDateTimeRequest() {
		return scheduleDateTimeRequest;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public PersonalDataDto getUser() {
		return user;
	}

	public void setEstimatedReservationDateTime(String estimatedReservationDateTime) {
		this.estimatedReservationDateTime = estimatedReservationDateTime;
	}

	public void setEstimatedReservationDateTimePreview(String estimatedReservationDateTimePreview) {
		this.estimatedReservationDateTimePreview = estimatedReservationDateTimePreview;
	}

	public void setInsertDateTime(String insertDateTime) {
		this.insertDateTime = insertDateTime;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setManagedMessage(Boolean managedMessage) {
		this.managedMessage = managedMessage;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}

	public void setReservationTimeSlot(String reservationTimeSlot) {
		this.reservationTimeSlot = reservationTimeSlot;
	}

	public void setReservationTimeSlotPreview(String reservationTimeSlotPreview) {
		this.reservationTimeSlotPreview = reservationTimeSlotPreview;
	}

	public void setScheduleDateTimeRequest(String scheduleDateTimeRequest) {
		this.scheduleDateTimeRequest = scheduleDateTimeRequest;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setUser(PersonalDataDto user) {
		this.user = user;
	}
}
