/*
 * Request body for an office search around a point; the boxed Double fields stay null until set,
 * and Gson leaves null fields out by default.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RicercaSediCoordinateRequest {

	@Expose
	@SerializedName("lat")
	private Double lat;
	@Expose
	@SerializedName("lon")
	private Double lon;

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}
}
