package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Represents the details of an appointment request.
 */
public class RequestDetailDto {

    @c_2("customerFiscalCode")
    private String customerFiscalCode;
    /**
     * customerCompany, userEmail, teamsLink, operator and feedback are Object here but String in
     * RequestDto. Their values cannot be moved across without a conversion.
     */
    @c_2("customerAzienda")
    private Object customerCompany;
    @c_2("cellulareUtente")
    private String userMobile;
    @c_2("emailUtente")
    private Object userEmail;
    @c_2("tipologiaServizio")
    private String serviceType;
    @c_2("codiceCategoriaServizio")
    private String categoryCode;
    @c_2("nomeCategoriaServizio")
    private String categoryName;
    @c_2("nomeTipoErogazione")
    private String deliveryTypeName;
    @c_2("dataInizioConsulenza")
    private String startDate;
    @c_2("dataFineConsulenza")
    private String endDate;
    @c_2("linkRiunioneTeams")
    private Object teamsLink;
    @c_2("capConsulenza")
    private String consultZip;

    @c_2("nomeServizio")
    private String serviceName;
    @c_2("orariMelbelorSede")
    private String siteHours;
    @c_2("descrizioneEsigenza")
    private String needDescription;
    @c_2("operatoreConsulenza")
    private Object operator;
    @c_2("codiceStatoRichiesta")
    private String statusCode;
    @c_2("feedbackConsulenza")
    private Object feedback;
    @c_2("codiceSede")
    private String siteCode;
    @c_2("statoRichiesta")
    private String requestStatus;
    @c_2("capSede")
    private String siteZip;
    @c_2("denominazioneSede")
    private String siteName;
    @c_2("tipoErogazione")
    private String deliveryType;
    @c_2("idRichiesta")
    private String requestId;

    /**
     * requestId is the only field with a getter. The other fields are only held.
     */
    public String getRequestId() {
        return requestId;
    }
}
