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

import l.k0;

import o.f0.a_2;
import o.f0.f_2;
import o.f0.o_2;
import o.f0.s;

import o.d_2;

/**
 * Each path has a service segment (fncNNN) followed by an action, and some services serve several
 * actions. For example, fnc009 provides both available dates and available slots.
 */
public interface SchedulingApi {

    @o_2("dwpsd-pr-we-fnc003-insRichiesta/app/inserisciRichiesta")
    d_2<RequestDetailWrapperDto> insertRequest(
            @o.f0.i_2("Authorization") String auth,
            @a_2 RequestWrapper requestWrapper);

    /**
     * Takes the same RequestWrapper as insertRequest but returns RequestResponseDto instead of
     * RequestDetailWrapperDto.
     */
    @o_2("dwpsd-pr-we-fnc005-aggRichiesta/app/ripianificaRichiesta")
    d_2<RequestResponseDto> rescheduleRequest(
            @o.f0.i_2("Authorization") String auth,
            @a_2 RequestWrapper requestWrapper);

    @o_2("dwpsd-pr-we-fnc004-cancRichiesta/app/annullaRichiesta")
    d_2<ResponseStatus> cancelRequest(
            @o.f0.i_2("Authorization") String auth,
            @a_2 CancelBody cancelBody);

    @o_2("dwpsd-pr-we-fnc006-insFeedback/app/inviaFeedback")
    d_2<k0> sendFeedback(
            @o.f0.i_2("Authorization") String auth,
            @a_2 FeedbackBody feedbackBody);

    /**
     * Uses the same fnc006 service as sendFeedback and returns a bare list instead of a wrapper.
     */
    @f_2("dwpsd-pr-we-fnc006-insFeedback/app/getValoriFeedback")
    d_2<List<NameValueDto>> getFeedbackValues(
            @o.f0.i_2("Authorization") String auth);

    @o_2("dwpsd-pr-we-fnc009-getDisponibilita/app/estraiDateDispSede")
    d_2<DateListDto> getAvailableDates(
            @o.f0.i_2("Authorization") String auth,
            @a_2 AvailabilityQuery availabilityQuery);

    @o_2("dwpsd-pr-we-fnc009-getDisponibilita/app/estraiOrariDispSede")
    d_2<ScheduleListDto> getAvailableSlots(
            @o.f0.i_2("Authorization") String auth,
            @a_2 BookingBody bookingBody);

    @o_2("dwpsd-pr-we-fnc007-getRichieste/app/getRichieste")
    d_2<RequestListDto> getRequests(
            @o.f0.i_2("Authorization") String auth,
            @a_2 TypeBody typeBody);

    /**
     * Same service as getRequests; the body selects one request by id instead of filtering by
     * type.
     */
    @o_2("dwpsd-pr-we-fnc007-getRichieste/app/getRichiesta")
    d_2<RequestDto> getRequestById(
            @o.f0.i_2("Authorization") String auth,
            @a_2 RequestIdBody requestIdBody);

    @o_2("dwpsd-pr-we-fnc010-getMeeting/app/getMeetingUrl")
    d_2<TeamsLinkDto> getMeetingUrl(
            @o.f0.i_2("Authorization") String auth,
            @a_2 RequestIdBody requestIdBody);

    @o.f0.f_2("dwpsd-pr-we-fnc011-getSede/app/getTeam")
    d_2<TeamListDto> getTeam(
            @o.f0.i_2("Authorization") String auth);

    @o.f0.f_2("dwpsd-pr-we-fnc011-getSede/app/getSedeDaldetec/{codiceSede}")
    d_2<SiteDto> getOfficeByCode(
            @o.f0.i_2("Authorization") String auth,
            @s("codiceSede") String codiceSede);

    /**
     * Both placeholders fill a single segment joined by "_". For example, sede "A1" and tipo "X"
     * give getServizi/A1_X.
     */
    @o.f0.f_2("dwpsd-pr-we-fnc008-getServizi/app/getServizi/{sede}_{tipo}")
    d_2<UserServicesDto> getServices(
            @o.f0.i_2("Authorization") String auth,
            @s("sede") String sedeCode,
            @s("tipo") String tipoPrenotazione);

}
