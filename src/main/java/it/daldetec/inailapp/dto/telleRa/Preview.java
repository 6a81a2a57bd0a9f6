/*
 * Holds five values under JSON keys that FasciaOraria and ListaServiziDisponibili also use. It has
 * a no-argument constructor for Gson and an all-fields constructor for building one in code, and
 * it is Serializable with a fixed version id.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Preview implements Serializable {

	private static final long serialVersionUID = 8368025393296763247L;

	@Expose
	@SerializedName("estimatedReservationDateTimePreview")
	private String estimatedReservationDateTimePreview;

	@Expose
	@SerializedName("reservationTimeSlotPreview")
	private String reservationTimeSlotPreview;

	@Expose
	@SerializedName("serviceId")
	private Integer serviceId;

	@Expose
	@SerializedName("locationId")
	private String locationId;

	@Expose
	@SerializedName("serviceSchedulationId")
	private String serviceSchedulationId;

	/**
	 * Empty constructor that Gson can call when parsing. Without it, Gson would still allocate
	 * instances without running a constructor, but code calling new Preview() would stop
	 * compiling.
	 */
	public Preview() {
	}

	/**
	 * Parameters follow the field order, with serviceId the only Integer among four Strings.
	 * Passing the string arguments out of order compiles but fills the wrong fields.
	 */
	public Preview(String estimatedReservationDateTimePreview, String reservationTimeSlotPreview, Integer serviceId,
				   String locationId, String serviceSchedulationId) {
		this.estimatedReservationDateTimePreview = estimatedReservationDateTimePreview;
		this.reservationTimeSlotPreview = reservationTimeSlotPreview;
		this.serviceId = serviceId;
		this.locationId = locationId;
		this.serviceSchedulationId = serviceSchedulationId;
	}

	public String getEstimatedReservationDateTimePreview() {
		return estimatedReservationDateTimePreview;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getReservationTimeSlotPreview() {
		return reservationTimeSlotPreview;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public String getServiceSchedulationId() {
		return serviceSchedulationId;
	}

	public void setEstimatedReservationDateTimePreview(String estimatedReservationDateTimePreview) {
		this.estimatedReservationDateTimePreview = estimatedReservationDateTimePreview;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setReservationTimeSlotPreview(String reservationTimeSlotPreview) {
		this.reservationTimeSlotPreview = reservationTimeSlotPreview;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceSchedulationId(String serviceSchedulationId) {
		this.serviceSchedulationId = serviceSchedulationId;
	}
}
