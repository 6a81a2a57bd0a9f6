/*
 * Holds a JSON payload of six string fields, namely per-platform build numbers, store links, and
 * an error title and message, mapped by Gson through the @SerializedName keys. There is no
 * no-argument constructor, so Gson allocates instances without running any constructor and fills
 * the fields straight from the JSON. Code that builds one by hand has to use the six-argument
 * constructor.
 */
package it.daldetec.inailapp.dto.aggiornamento;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AggiornamentoResponse {

	@Expose
	@SerializedName("androidBuildNumber")
	private String androidBuildNumber;

	@Expose
	@SerializedName("errorMessage")
	private String errorMessage;

	@Expose
	@SerializedName("errorTitle")
	private String errorTitle;

	@Expose
	@SerializedName("iosBuildNumber")
	private String iosBuildNumber;

	@Expose
	@SerializedName("linkAppleAppStore")
	private String linkAppleAppStore;

	@Expose
	@SerializedName("linkGooglePlayStore")
	private String linkGooglePlayStore;

	/**
	 * The arguments run in a different order from the field declarations, and all of them are
	 * Strings, so swapping two still compiles without warning. For example, the second argument
	 * lands in linkGooglePlayStore and the fifth in androidBuildNumber.
	 */
	public AggiornamentoResponse(String iosBuildNumber, String linkGooglePlayStore, String errorTitle, String errorMessage, String androidBuildNumber, String linkAppleAppStore) {
		this.iosBuildNumber = iosBuildNumber;
		this.linkGooglePlayStore = linkGooglePlayStore;
		this.errorTitle = errorTitle;
		this.errorMessage = errorMessage;
		this.androidBuildNumber = androidBuildNumber;
		this.linkAppleAppStore = linkAppleAppStore;
	}

	public String getAndroidBuildNumber() {
		return androidBuildNumber;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorTitle() {
		return errorTitle;
	}

	public String getIosBuildNumber() {
		return iosBuildNumber;
	}

	public String getLinkAppleAppStore() {
		return linkAppleAppStore;
	}

	public String getLinkGooglePlayStore() {
		return linkGooglePlayStore;
	}

	public void setAndroidBuildNumber(String androidBuildNumber) {
		this.androidBuildNumber = androidBuildNumber;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorTitle(String errorTitle) {
		this.errorTitle = errorTitle;
	}

	public void setIosBuildNumber(String iosBuildNumber) {
		this.iosBuildNumber = iosBuildNumber;
	}

	public void setLinkAppleAppStore(String linkAppleAppStore) {
		this.linkAppleAppStore = linkAppleAppStore;
	}

	public void setLinkGooglePlayStore(String linkGooglePlayStore) {
		this.linkGooglePlayStore = linkGooglePlayStore;
	}
}
