/*
 * Holds the full detail of one appointment request as Gson reads it from JSON, reached through the
 * richiesta key of RequestDetailWrapperDto. Only the request id is exposed; the other fields are
 * filled but not read through this class.
 */
package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the details of an appointment request.
 */
public class RequestDetailDto {

    @SerializedName("customerFiscalCode")
    private String customerFiscalCode;
    /**
     * Fields typed Object take whatever JSON shape arrives: Gson gives a String, a Double, a map,
     * a list or null, depending on the value.
     */
    @SerializedName("customerAzienda")
    private Object customerCompany;
    @SerializedName("cellulareUtente")
    private String userMobile;
    @SerializedName("emailUtente")
    private Object userEmail;
    @SerializedName("tipologiaServizio")
    private String serviceType;
    @SerializedName("codiceCategoriaServizio")
    private String categoryCode;
    @SerializedName("nomeCategoriaServizio")
    private String categoryName;
    @SerializedName("nomeTipoErogazione")
    private String deliveryTypeName;
    @SerializedName("dataInizioConsulenza")
    private String startDate;
    @SerializedName("dataFineConsulenza")
    private String endDate;
    @SerializedName("linkRiunioneTeams")
    private Object teamsLink;
    @SerializedName("capConsulenza")
    private String consultZip;

    @SerializedName("nomeServizio")
    private String serviceName;
    @SerializedName("orariMelbelorSede")
    private String siteHours;
    @SerializedName("descrizioneEsigenza")
    private String needDescription;
    @SerializedName("operatoreConsulenza")
    private Object operator;
    @SerializedName("codiceStatoRichiesta")
    private String statusCode;
    @SerializedName("feedbackConsulenza")
    private Object feedback;
    @SerializedName("codiceSede")
    private String siteCode;
    @SerializedName("statoRichiesta")
    private String requestStatus;
    @SerializedName("capSede")
    private String siteZip;
    @SerializedName("denominazioneSede")
    private String siteName;
    @SerializedName("tipoErogazione")
    private String deliveryType;
    @SerializedName("idRichiesta")
    private String requestId;

    /**
     * Returns the idRichiesta value as received, or null when the response omits it.
     */
    public String getRequestId() {
        return requestId;
    }
}
