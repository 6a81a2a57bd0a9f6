package app.network.api;

import e.f.d.m_2;

import it.daldetec.inailapp.dto.primoaccesso.ControlliPortale;
import it.daldetec.inailapp.dto.primoaccesso.Informativa;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;

import o.f0.a_2;
import o.f0.f_2;
import o.f0.o_2;
import o.f0.p;
import o.f0.t;

import org.json.JSONObject;

import o.d_2;

public interface UserApi {


    @f_2("me-dati")
    d_2<UserData> getUserData(@o.f0.i_2("Authorization") String auth);

    @f_2("utente-accettazioneobblighi")
    d_2<Informativa> getPrivacyNotice(@o.f0.i_2("Authorization") String auth);

    @f_2("utente-controlliPortale")
    d_2<ControlliPortale> getPortalChecks(@o.f0.i_2("Authorization") String auth);

    @f_2("province-estraiProvinceByRegione")
    d_2<Province> getProvincesByRegion(@o.f0.i_2("Authorization") String auth,
                                        @t("istatRegione") String istatRegione);

    /**
     * The query names "Istat" and "Descrizione" are capitalised, unlike "istatRegione" above, and
     * are sent as written.
     */
    @f_2("province-EstraiRegioni")
    d_2<Regioni> getRegions(@o.f0.i_2("Authorization") String auth,
                             @t("Istat") String istat,
                             @t("Descrizione") String descrizione);

    /**
     * The result type is e.f.d.m_2 rather than one of the primoaccesso types used by the other
     * calls.
     */
    @p("utente-dati")
    d_2<m_2> updateUserData(@o.f0.i_2("Authorization") String auth,
                                    @a_2 UserDataRequest userDataRequest);

    /**
     * Uses an tellera- path even though it sits here, and borrows DaldetecApi.JsonPayload for its
     * JSONObject body.
     */
    @o_2("tellera-posttimeslotreview")
    d_2<e.f.d.j_2> postTimeslotReview(@o.f0.i_2("Authorization") String auth,
                                                 @DaldetecApi.JsonPayload @a_2 JSONObject timeslotReviewRequest);
}
