/*
 * Declares Retrofit calls for a booking flow. It looks up an office, the team and the offered
 * services, fetches available dates and then time slots, inserts, reschedules or cancels a
 * request, lists or fetches requests, gets a meeting URL, and sends feedback chosen from the
 * feedback value list. Every method takes the Authorization header value first, and each path is a
 * relative path resolved against the Retrofit base URL.
 */
package app.network.api;

import app.appointments.dto.UserServicesDto;
import app.appointments.dto.request.AvailabilityQuery;
import app.appointments.dto.request.BookingBody;
import app.appointments.dto.request.CancelBody;
import app.appointments.dto.request.FeedbackBody;
import app.appointments.dto.request.RequestIdBody;
import app.appointments.dto.request.RequestWrapper;
import app.appointments.dto.request.TypeBody;
import app.appointments.dto.response.DateListDto;
import app.appointments.dto.response.NameValueDto;
import app.appointments.dto.response.RequestDetailWrapperDto;
import app.appointments.dto.response.RequestDto;
import app.appointments.dto.response.RequestListDto;
import app.appointments.dto.response.RequestResponseDto;
import app.appointments.dto.response.ResponseStatus;
import app.appointments.dto.response.ScheduleListDto;
import app.appointments.dto.response.SiteDto;
import app.appointments.dto.response.TeamListDto;
import app.appointments.dto.response.TeamsLinkDto;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;

public interface SchedulingApi {

    /**
     * insertRequest and rescheduleRequest send the same RequestWrapper body, but insertRequest
     * maps the answer to RequestDetailWrapperDto and rescheduleRequest to RequestResponseDto.
     */
    @POST("dwpsd-pr-we-fnc003-insRichiesta/app/inserisciRichiesta")
    Call<RequestDetailWrapperDto> insertRequest(
            @retrofit2.http.Header("Authorization") String auth,
            @Body RequestWrapper requestWrapper);

    @POST("dwpsd-pr-we-fnc005-aggRichiesta/app/ripianificaRichiesta")
    Call<RequestResponseDto> rescheduleRequest(
            @retrofit2.http.Header("Authorization") String auth,
            @Body RequestWrapper requestWrapper);

    @POST("dwpsd-pr-we-fnc004-cancRichiesta/app/annullaRichiesta")
    Call<ResponseStatus> cancelRequest(
            @retrofit2.http.Header("Authorization") String auth,
            @Body CancelBody cancelBody);

    /**
     * sendFeedback and getFeedbackValues share the fnc006 path prefix. The result here is a raw
     * ResponseBody, which the caller has to close after reading.
     */
    @POST("dwpsd-pr-we-fnc006-insFeedback/app/inviaFeedback")
    Call<ResponseBody> sendFeedback(
            @retrofit2.http.Header("Authorization") String auth,
            @Body FeedbackBody feedbackBody);

    /**
     * The top-level JSON is mapped to a List, so the converter must find an array rather than an
     * object.
     */
    @GET("dwpsd-pr-we-fnc006-insFeedback/app/getValoriFeedback")
    Call<List<NameValueDto>> getFeedbackValues(
            @retrofit2.http.Header("Authorization") String auth);

    /**
     * getAvailableDates takes an AvailabilityQuery and getAvailableSlots takes a BookingBody, both
     * under the same fnc009 prefix.
     */
    @POST("dwpsd-pr-we-fnc009-getDisponibilita/app/estraiDateDispSede")
    Call<DateListDto> getAvailableDates(
            @retrofit2.http.Header("Authorization") String auth,
            @Body AvailabilityQuery availabilityQuery);

    @POST("dwpsd-pr-we-fnc009-getDisponibilita/app/estraiOrariDispSede")
    Call<ScheduleListDto> getAvailableSlots(
            @retrofit2.http.Header("Authorization") String auth,
            @Body BookingBody bookingBody);

    @POST("dwpsd-pr-we-fnc007-getRichieste/app/getRichieste")
    Call<RequestListDto> getRequests(
            @retrofit2.http.Header("Authorization") String auth,
            @Body TypeBody typeBody);

    /**
     * getRequestById and getMeetingUrl both post a RequestIdBody.
     */
    @POST("dwpsd-pr-we-fnc007-getRichieste/app/getRichiesta")
    Call<RequestDto> getRequestById(
            @retrofit2.http.Header("Authorization") String auth,
            @Body RequestIdBody requestIdBody);

    @POST("dwpsd-pr-we-fnc010-getMeeting/app/getMeetingUrl")
    Call<TeamsLinkDto> getMeetingUrl(
            @retrofit2.http.Header("Authorization") String auth,
            @Body RequestIdBody requestIdBody);

    @GET("dwpsd-pr-we-fnc011-getSede/app/getTeam")
    Call<TeamListDto> getTeam(
            @retrofit2.http.Header("Authorization") String auth);

    @GET("dwpsd-pr-we-fnc011-getSede/app/getSedeDaldetec/{codiceSede}")
    Call<SiteDto> getOfficeByCode(
            @retrofit2.http.Header("Authorization") String auth,
            @Path("codiceSede") String codiceSede);

    /**
     * Both values go into one path segment joined by an underscore, and each is URL-encoded, e.g.
     * sedeCode "A1" and tipoPrenotazione "P" give .../getServizi/A1_P. A null value throws
     * IllegalArgumentException.
     */
    @GET("dwpsd-pr-we-fnc008-getServizi/app/getServizi/{sede}_{tipo}")
    Call<UserServicesDto> getServices(
            @retrofit2.http.Header("Authorization") String auth,
            @Path("sede") String sedeCode,
            @Path("tipo") String tipoPrenotazione);

}
