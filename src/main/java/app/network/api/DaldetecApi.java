package app.network.api;

import it.daldetec.inailapp.dto.CampiAggiuntiviResponse;
import it.daldetec.inailapp.dto.CategorieResponse;
import it.daldetec.inailapp.dto.DettaglioRichiestaRequest;
import it.daldetec.inailapp.dto.ElencoSediResponse;
import it.daldetec.inailapp.dto.FAQDettaglioRequest;
import it.daldetec.inailapp.dto.FAQRequest;
import it.daldetec.inailapp.dto.FAQResponse;
import it.daldetec.inailapp.dto.RicercaSediCoordinateRequest;
import it.daldetec.inailapp.dto.RicercaSediRequest;
import it.daldetec.inailapp.dto.RichiestaResponse;
import it.daldetec.inailapp.dto.RichiesteResponse;
import it.daldetec.inailapp.dto.aggiornamento.AggiornamentoResponse;
import it.daldetec.inailapp.dto.telleRa.Messaggio;
import it.daldetec.inailapp.dto.telleRa.Orari;
import it.daldetec.inailapp.dto.telleRa.Root;
import it.daldetec.inailapp.dto.telleRa.Sistema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import l.b0;
import l.i0;

import o.f0.a_2;
import o.f0.f_2;
import o.f0.i_2;
import o.f0.l_2;
import o.f0.n_2;
import o.f0.o_2;
import o.f0.q;
import o.f0.s;
import o.f0.t;

import org.json.JSONObject;

import o.d_2;

public interface DaldetecApi {

    /**
     * Kept at runtime and allowed on methods and parameters so the marker can be read by
     * reflection when a call is made.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    @interface JsonPayload {}


    /**
     * Shares its path with sendAttachment; this variant also takes an Authorization value. Keep
     * both part lists in step.
     */
    @JsonPayload
    @l_2
    @o_2("inailrisponde-invioallegato")
    d_2<JSONObject> sendAttachmentWithAuth(@o.f0.i_2("Authorization") String authorization,
                                            @q("table_sys_id") i0 tableSysId,
                                            @q("table_name") i0 tableName,
                                            @q b0.c_2 file);

    /**
     * Three methods use "sedi-getsedi": this one sends only the Authorization value, and
     * searchOffices and searchOfficesByCoordinates each send a different body type.
     */
    @o_2("sedi-getsedi")
    d_2<ElencoSediResponse> getOffices(@o.f0.i_2("Authorization") String authorization);

    /**
     * Same path as sendReport, which sends the same body without an Authorization value.
     */
    @JsonPayload
    @o_2("inailrisponde-inviosegnalazione")
    d_2<JSONObject> sendReportWithAuth(@o.f0.i_2("Authorization") String authorization, @JsonPayload @a_2 JSONObject reportBody);

    @JsonPayload
    @o_2("inailrisponde-inviosegnalazione")
    d_2<JSONObject> sendReport(@JsonPayload @a_2 JSONObject reportBody);

    @f_2("inailrisponde-campiaggiuntivi")
    d_2<CampiAggiuntiviResponse> getAdditionalFields(@t("categoria") String categoria,
                                                      @t("sottocategoria") String sottocategoria,
                                                      @t("oggetto") String oggetto);

    @n_2("tellera-patchreservation/{reservationId}")
    d_2<Messaggio> patchReservation(@o.f0.i_2("Authorization") String ibminoauth,
                                     @s("reservationId") String reservationId, @JsonPayload @a_2 JSONObject addresRequest);

    @o_2("tellera-addreservation")
    d_2<e.f.d.j_2> addReservation(@o.f0.i_2("Authorization") String ibminoauth,
                                     @JsonPayload @a_2 JSONObject addresRequest);

    @f_2("tellera-getservices/{codiceSede}")
    d_2<Orari> getSchedule(@o.f0.i_2("Authorization") String ibminoauth,
                            @s("codiceSede") String codiceSede);

    @f_2("tellera-getReservations")
    d_2<Root> getReservations(@o.f0.i_2("Authorization") String ibminoauth);

    /**
     * The path starts with "telleRa-" with a capital T, unlike the other tellera- paths, and is
     * sent exactly as written.
     */
    @o.f0.b_2("telleRa-deleteReservation/{reservationId}")
    d_2<Messaggio> deleteReservation(@o.f0.i_2("Authorization") String ibminoauth,
                                      @s("reservationId") String reservationId);

    @f_2("richieste-richiesteutente")
    d_2<RichiesteResponse> getUserRequests(@o.f0.i_2("Authorization") String ibminoauth);

    @o_2("richieste-dettagliorichiesta")
    d_2<RichiestaResponse> getRequestDetail(@o.f0.i_2("Authorization") String authHeader,
                                             @a_2 DettaglioRichiestaRequest request);

    @f_2("tellera-getsystems/{codiceSede}")
    d_2<Sistema> getSystems(@i_2("Authorization") String ibminoauth,
                             @s("codiceSede") String codiceSede);

    @f_2("faq-getfaq")
    d_2<FAQResponse> getFaq();

    @o_2("faq-getfaqbyid")
    d_2<FAQResponse> getFaqById(@a_2 FAQDettaglioRequest faqdettaglioRequest);

    @o_2("faq-ricerca")
    d_2<FAQResponse> searchFaq(@a_2 FAQRequest faqdettaglioRequest);

    @f_2("inailrisponde-categorie")
    d_2<CategorieResponse> getCategories();

    @f_2("inailrisponde-oggetti")
    d_2<CategorieResponse> getObjects(@t("sottocategoria") String sottocategoria);

    @f_2("inailrisponde-sottocategorie")
    d_2<CategorieResponse> getSubcategories(@t("categoria") String categoria);

    @JsonPayload
    @f_2("inailrisponde-regex")
    d_2<JSONObject> getRegex();

    /**
     * Only the method carries JsonPayload here, because the call has no body parameter.
     */
    @f_2("anagrafica-anagraficautente")
    @JsonPayload
    d_2<JSONObject> getUserRegistry(@o.f0.i_2("Authorization") String authorization);

    @l_2
    @JsonPayload
    @o_2("inailrisponde-invioallegato")
    d_2<JSONObject> sendAttachment(@q("table_sys_id") i0 tableSysId, @q("table_name") i0 tableName, @q b0.c_2 filePart);

    @o_2("inailrisponde-updateCancel")
    @JsonPayload
    d_2<JSONObject> updateCancellation(@o.f0.i_2("Authorization") String authorization, @JsonPayload @a_2 JSONObject jsonObject);

    @JsonPayload
    @o_2("inailrisponde-addcomment")
    d_2<JSONObject> addComment(@o.f0.i_2("Authorization") String authorization, @JsonPayload @a_2 JSONObject commento);

    @o_2("sedi-getsedi")
    d_2<ElencoSediResponse> searchOffices(@a_2 RicercaSediRequest ricercaSedi);

    @o_2("sedi-getsedi")
    d_2<ElencoSediResponse> searchOfficesByCoordinates(@a_2 RicercaSediCoordinateRequest body);

    @o.f0.f_2("daldetec-checkappversion")
    d_2<AggiornamentoResponse> checkAppVersion(@i_2("Authorization") String obGoal);
}
