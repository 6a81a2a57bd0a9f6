/*
 * Maps one entry of the result array in Orari. The entry describes a service with ids, names,
 * codes and status flags, plus two nested objects: a GiorniResponse schedule and a Sistema. Every
 * field is public and also has a getter and setter, so code may use either form and both see the
 * same value. Numeric and flag fields use boxed types, so each of them is null when its key is
 * missing.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ListaServiziDisponibili {

	@Expose
	@SerializedName("displayName")
	public String displayName;

	/**
	 * Boxed Integer, so unboxing it into an int when the key is absent throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("id")
	public Integer id;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("schedulationStatus")
	public Boolean schedulationStatus;

	@Expose
	@SerializedName("sedeCode")
	public String sedeCode;

	@Expose
	@SerializedName("sedeName")
	public String sedeName;

	@Expose
	@SerializedName("serviceCode")
	public String serviceCode;

	@Expose
	@SerializedName("serviceName")
	public String serviceName;

	/**
	 * Nested object parsed with GiorniResponse's mapping, so when its keys are missing, its
	 * isSpecialDays defaults to false while isOpenNow stays null.
	 */
	@Expose
	@SerializedName("serviceSchedulation")
	public GiorniResponse serviceSchedulation;

	/**
	 * Shares its key name with GiorniResponse's serviceSchedulationId. The two are separate fields
	 * filled from different levels of the JSON, and nothing here checks that they agree.
	 */
	@Expose
	@SerializedName("serviceSchedulationId")
	public String serviceSchedulationId;

	/**
	 * Held as a plain Integer rather than as a nested object.
	 */
	@Expose
	@SerializedName("servizioPadre")
	public Integer servizioPadre;

	@Expose
	@SerializedName("servizioPrincipale")
	public Boolean servizioPrincipale;

	@Expose
	@SerializedName("sistema")
	public Sistema sistema;

	/**
	 * Numeric, so a JSON string that is not a number makes Gson throw JsonSyntaxException during
	 * parsing.
	 */
	@Expose
	@SerializedName("stato")
	public Integer stato;

	@Expose
	@SerializedName("visibility")
	public Boolean visibility;

	public String getDisplayName() {
		return displayName;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Boolean getSchedulationStatus() {
		return schedulationStatus;
	}

	public String getSedeCode() {
		return sedeCode;
	}

	public String getSedeName() {
		return sedeName;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	public GiorniResponse getServiceSchedulation() {
		return serviceSchedulation;
	}

	public String getServiceSchedulationId() {
		return serviceSchedulationId;
	}

	public Integer getServizioPadre() {
		return servizioPadre;
	}

	public Boolean getServizioPrincipale() {
		return servizioPrincipale;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public Integer getStato() {
		return stato;
	}

	public Boolean getVisibility() {
		return visibility;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSchedulationStatus(Boolean schedulationStatus) {
		this.schedulationStatus = schedulationStatus;
	}

	public void setSedeCode(String sedeCode) {
		this.sedeCode = sedeCode;
	}

	public void setSedeName(String sedeName) {
		this.sedeName = sedeName;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceSchedulation(GiorniResponse serviceSchedulation) {
		this.serviceSchedulation = serviceSchedulation;
	}

	public void setServiceSchedulationId(String serviceSchedulationId) {
		this.serviceSchedulationId = serviceSchedulationId;
	}

	public void setServizioPadre(Integer servizioPadre) {
		this.servizioPadre = servizioPadre;
	}

	public void setServizioPrincipale(Boolean servizioPrincipale) {
		this.servizioPrincipale = servizioPrincipale;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

	public void setStato(Integer stato) {
		this.stato = stato;
	}

	public void setVisibility(Boolean visibility) {
		this.visibility = visibility;
	}
}
