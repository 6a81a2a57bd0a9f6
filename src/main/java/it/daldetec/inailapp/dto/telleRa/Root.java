/*
 * Maps a JSON object with a reservation id, a location id, three time-related strings and a nested
 * UserReservation user. All its keys also appear in FasciaOraria, but it has none of that class's
 * status, message or preview fields, and its user is a different type.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Root {

	@Expose
	@SerializedName("estimatedReservationDateTime")
	public String estimatedReservationDateTime;

	@Expose
	@SerializedName("insertDateTime")
	public String insertDateTime;

	@Expose
	@SerializedName("locationId")
	public String locationId;

	@Expose
	@SerializedName("reservationId")
	public String reservationId;

	@Expose
	@SerializedName("scheduleDateTimeRequest")
	public String scheduleDateTimeRequest;

	/**
	 * Parsed with UserReservation's mapping, so a user object is read here by different rules than
	 * FasciaOraria's PersonalDataDto. Null when the key is absent.
	 */
	@Expose
	@SerializedName("user")
	public UserReservation user;

	public String getEstimatedReservationDateTime() {
		return estimatedReservationDateTime;
	}

	public String getInsertDateTime() {
		return insertDateTime;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getReservationId() {
		return reservationId;
	}

	public String getScheduleDateTimeRequest() {
		return scheduleDateTimeRequest;
	}

	public UserReservation getUser() {
		return user;
	}

	public void setEstimatedReservationDateTime(String estimatedReservationDateTime) {
		this.estimatedReservationDateTime = estimatedReservationDateTime;
	}

	public void setInsertDateTime(String insertDateTime) {
		this.insertDateTime = insertDateTime;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}

	public void setScheduleDateTimeRequest(String scheduleDateTimeRequest) {
		this.scheduleDateTimeRequest = scheduleDateTimeRequest;
	}

	public void setUser(UserReservation user) {
		this.user = user;
	}
}
