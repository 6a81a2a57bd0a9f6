/*
 * Declares Retrofit calls to one backend, grouped by path prefix: report and comment submission,
 * attachments, and category, subcategory and object lookups; office search; reservation create,
 * patch, delete and list, plus schedule and system lookups; user request lists and details; FAQ
 * list, detail and search; the user registry; and an app version check. Typed DTOs are used where
 * a response has a model. Raw org.json JSONObject bodies and results are marked with the nested
 * JsonPayload annotation instead. Several paths are declared more than once, either with and
 * without an Authorization header or with different bodies.
 */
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.json.JSONObject;

import retrofit2.Call;

public interface DaldetecApi {

    /**
     * Retained at runtime and allowed on methods and parameters, so the marker can be read by
     * reflection. Retrofit passes method and parameter annotations to converter factories, which
     * is where such a marker can pick out JSONObject handling. The annotation carries no values.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    @interface JsonPayload {}


    /**
     * This is a multipart form. table_sys_id and table_name go as named parts whose RequestBody
     * sets their content type. The file part carries its own name and filename, because a
     * MultipartBody.Part must be declared without a part name.
     */
    @JsonPayload
    @Multipart
    @POST("inailrisponde-invioallegato")
    Call<JSONObject> sendAttachmentWithAuth(@Header("Authorization") String authorization,
                                            @Part("table_sys_id") RequestBody tableSysId,
                                            @Part("table_name") RequestBody tableName,
                                            @Part MultipartBody.Part file);

    /**
     * getOffices, searchOffices and searchOfficesByCoordinates all POST to sedi-getsedi. This one
     * sends the Authorization header with an empty body, while the other two send a search DTO and
     * no header.
     */
    @POST("sedi-getsedi")
    Call<ElencoSediResponse> getOffices(@Header("Authorization") String authorization);

    @JsonPayload
    @POST("inailrisponde-inviosegnalazione")
    Call<JSONObject> sendReportWithAuth(@Header("Authorization") String authorization, @JsonPayload @Body JSONObject reportBody);

    /**
     * Posts the same JSON to the same path as sendReportWithAuth, but without the Authorization
     * header. sendAttachment mirrors sendAttachmentWithAuth in the same way.
     */
    @JsonPayload
    @POST("inailrisponde-inviosegnalazione")
    Call<JSONObject> sendReport(@JsonPayload @Body JSONObject reportBody);

    /**
     * Any of the three values may be null, and Retrofit then leaves that parameter out, e.g.
     * categoria "A" with the other two null gives ?categoria=A.
     */
    @GET("inailrisponde-campiaggiuntivi")
    Call<CampiAggiuntiviResponse> getAdditionalFields(@Query("categoria") String categoria,
                                                      @Query("sottocategoria") String sottocategoria,
                                                      @Query("oggetto") String oggetto);

    /**
     * reservationId is URL-encoded into the path segment, and Retrofit throws
     * IllegalArgumentException if it is null.
     */
    @PATCH("tellera-patchreservation/{reservationId}")
    Call<Messaggio> patchReservation(@Header("Authorization") String ibminoauth,
                                     @Path("reservationId") String reservationId, @JsonPayload @Body JSONObject addresRequest);

    /**
     * Patch and delete map their results to Messaggio, but here the result is an untyped Gson
     * JsonElement that the caller inspects.
     */
    @POST("tellera-addreservation")
    Call<com.google.gson.JsonElement> addReservation(@Header("Authorization") String ibminoauth,
                                     @JsonPayload @Body JSONObject addresRequest);

    @GET("tellera-getservices/{codiceSede}")
    Call<Orari> getSchedule(@Header("Authorization") String ibminoauth,
                            @Path("codiceSede") String codiceSede);

    @GET("tellera-getReservations")
    Call<Root> getReservations(@Header("Authorization") String ibminoauth);

    /**
     * The path starts with "telleRa-" with a capital T, unlike the other tellera- paths, and is
     * sent exactly as written.
     */
    @retrofit2.http.DELETE("telleRa-deleteReservation/{reservationId}")
    Call<Messaggio> deleteReservation(@Header("Authorization") String ibminoauth,
                                      @Path("reservationId") String reservationId);

    @GET("richieste-richiesteutente")
    Call<RichiesteResponse> getUserRequests(@Header("Authorization") String ibminoauth);

    /**
     * The detail is fetched by a POST that carries DettaglioRichiestaRequest in its body, not by
     * query parameters.
     */
    @POST("richieste-dettagliorichiesta")
    Call<RichiestaResponse> getRequestDetail(@Header("Authorization") String authHeader,
                                             @Body DettaglioRichiestaRequest request);

    @GET("tellera-getsystems/{codiceSede}")
    Call<Sistema> getSystems(@Header("Authorization") String ibminoauth,
                             @Path("codiceSede") String codiceSede);

    /**
     * The FAQ calls and the category, subcategory and object lookups send no Authorization header.
     */
    @GET("faq-getfaq")
    Call<FAQResponse> getFaq();

    @POST("faq-getfaqbyid")
    Call<FAQResponse> getFaqById(@Body FAQDettaglioRequest faqdettaglioRequest);

    @POST("faq-ricerca")
    Call<FAQResponse> searchFaq(@Body FAQRequest faqdettaglioRequest);

    /**
     * The query names used by getSubcategories and getObjects, categoria and sottocategoria, are
     * the same ones getAdditionalFields takes along with oggetto.
     */
    @GET("inailrisponde-categorie")
    Call<CategorieResponse> getCategories();

    @GET("inailrisponde-oggetti")
    Call<CategorieResponse> getObjects(@Query("sottocategoria") String sottocategoria);

    @GET("inailrisponde-sottocategorie")
    Call<CategorieResponse> getSubcategories(@Query("categoria") String categoria);

    @JsonPayload
    @GET("inailrisponde-regex")
    Call<JSONObject> getRegex();

    @GET("anagrafica-anagraficautente")
    @JsonPayload
    Call<JSONObject> getUserRegistry(@Header("Authorization") String authorization);

    @Multipart
    @JsonPayload
    @POST("inailrisponde-invioallegato")
    Call<JSONObject> sendAttachment(@Part("table_sys_id") RequestBody tableSysId, @Part("table_name") RequestBody tableName, @Part MultipartBody.Part filePart);

    @POST("inailrisponde-updateCancel")
    @JsonPayload
    Call<JSONObject> updateCancellation(@Header("Authorization") String authorization, @JsonPayload @Body JSONObject jsonObject);

    @JsonPayload
    @POST("inailrisponde-addcomment")
    Call<JSONObject> addComment(@Header("Authorization") String authorization, @JsonPayload @Body JSONObject commento);

    @POST("sedi-getsedi")
    Call<ElencoSediResponse> searchOffices(@Body RicercaSediRequest ricercaSedi);

    @POST("sedi-getsedi")
    Call<ElencoSediResponse> searchOfficesByCoordinates(@Body RicercaSediCoordinateRequest body);

    @GET("daldetec-checkappversion")
    Call<AggiornamentoResponse> checkAppVersion(@Header("Authorization") String obGoal);
}
