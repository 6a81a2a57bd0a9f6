package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Represents an appointment request.
 */
public class RequestDto {

    @c_2("customerFiscalCode")
    private String fiscalCode;
    @c_2("customerAzienda")
    private String company;
    @c_2("cellulareUtente")
    private String mobile = null; // with setter
    @c_2("emailUtente")
    private String email = null; // with setter
    @c_2("tipologiaServizio")
    private String serviceType;
    @c_2("codiceCategoriaServizio")
    private String categoryCode;
    @c_2("nomeCategoriaServizio")
    private String categoryName;
    @c_2("nomeTipoErogazione")
    private String deliveryTypeName;
    @c_2("tipoErogazione")
    private String deliveryType = null; // with setter
    @c_2("dataInizioConsulenza")
    private String startDate = null; // with setter
    @c_2("dataFineConsulenza")
    private String endDate = null; // with setter
    @c_2("capConsulenza")
    private String consultZip = null; // with setter
    @c_2("nomeServizio")
    private String serviceName = null; // with setter
    @c_2("descrizioneEsigenza")
    private String description = null; // with setter
    @c_2("codiceSede")
    private String siteCode = null; // with setter
    /**
     * siteName, siteZip, siteAddress, siteHours, teamsLink, feedback, status, statusCode and
     * operator have no setter. This class never assigns them after construction.
     */
    @c_2("denominazioneSede")
    private String siteName = null;
    @c_2("capSede")
    private String siteZip = null;
    @c_2("indirizzoSede")
    private String siteAddress = null;
    @c_2("orariMelbelorSede")
    private String siteHours = null;
    @c_2("idRichiesta")
    private String requestId = null; // with setter
    @c_2("linkRiunioneTeams")
    private String teamsLink = null;
    @c_2("feedbackConsulenza")
    private String feedback = null;
    @c_2("statoRichiesta")
    private String status = null;
    @c_2("codiceStatoRichiesta")
    private String statusCode = null;
    @c_2("operatoreConsulenza")
    private String operator = null;

    /**
     * Every field starts null and this constructor sets nothing. Callers fill fields one by one
     * through the setters.
     */
    public RequestDto() { }

    /**
     * Getters return the stored strings unchanged, or null for any field never set.
     */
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

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getServiceType() {
        return serviceType;
    }

    // Setter
    public void setConsultZip(String consultZip) {
        // consultZip, company and fiscalCode can be set but have no getter here, so their values
        // are only held.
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

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
