/*
 * Models one appointment request in both directions: RequestWrapper sends it under richiesta,
 * while RequestListDto and RequestResponseDto receive it from JSON through Gson. Fields with
 * setters are the ones the client fills before sending. Site name, address and hours, the meeting
 * link, feedback, status, status code and operator have no setters, so they come only from server
 * responses. Each field maps to the JSON key in its annotation.
 */
package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an appointment request.
 */
public class RequestDto {

    @SerializedName("customerFiscalCode")
    private String fiscalCode;
    @SerializedName("customerAzienda")
    private String company;
    /**
     * The explicit null initializers match the Java default. They run when the no-argument
     * constructor is used, so keys missing from the JSON stay null.
     */
    @SerializedName("cellulareUtente")
    private String mobile = null; // with setter
    @SerializedName("emailUtente")
    private String email = null; // with setter
    @SerializedName("tipologiaServizio")
    private String serviceType;
    @SerializedName("codiceCategoriaServizio")
    private String categoryCode;
    @SerializedName("nomeCategoriaServizio")
    private String categoryName;
    @SerializedName("nomeTipoErogazione")
    private String deliveryTypeName;
    @SerializedName("tipoErogazione")
    private String deliveryType = null; // with setter
    @SerializedName("dataInizioConsulenza")
    private String startDate = null; // with setter
    @SerializedName("dataFineConsulenza")
    private String endDate = null; // with setter
    @SerializedName("capConsulenza")
    private String consultZip = null; // with setter
    @SerializedName("nomeServizio")
    private String serviceName = null; // with setter
    @SerializedName("descrizioneEsigenza")
    private String description = null; // with setter
    @SerializedName("codiceSede")
    private String siteCode = null; // with setter
    @SerializedName("denominazioneSede")
    private String siteName = null;
    @SerializedName("capSede")
    private String siteZip = null;
    @SerializedName("indirizzoSede")
    private String siteAddress = null;
    @SerializedName("orariMelbelorSede")
    private String siteHours = null;
    @SerializedName("idRichiesta")
    private String requestId = null; // with setter
    @SerializedName("linkRiunioneTeams")
    private String teamsLink = null;
    @SerializedName("feedbackConsulenza")
    private String feedback = null;
    @SerializedName("statoRichiesta")
    private String status = null;
    @SerializedName("codiceStatoRichiesta")
    private String statusCode = null;
    @SerializedName("operatoreConsulenza")
    private String operator = null;

    /**
     * Gson can build instances through this constructor and then set only the fields whose keys
     * appear in the JSON.
     */
    public RequestDto() { }

    public String getSiteZip() {
        return siteZip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the delivery type code, either set by setDeliveryType or received under
     * tipoErogazione. It is separate from deliveryTypeName.
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    public String getServiceType() {
        return serviceType;
    }

    // Setter
    public void setConsultZip(String consultZip) {
        // consultZip has no getter, so its value leaves the object only through serialization.
        this.consultZip = consultZip;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * company and fiscalCode are also settable, though their fields carry no setter note; Gson
     * writes them under the customerAzienda and customerFiscalCode keys.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Because requestId is settable, an outgoing request can carry idRichiesta; with Gson's
     * default settings, a null value leaves the key out of the output.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
