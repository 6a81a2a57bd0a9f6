/*
 * Declares Retrofit calls that read and update user data, read an acceptance notice and portal
 * checks, list regions and the provinces of a region, and post a timeslot review. Each call takes
 * the Authorization header value first.
 */
package app.network.api;

import com.google.gson.JsonObject;

import it.daldetec.inailapp.dto.primoaccesso.ControlliPortale;
import it.daldetec.inailapp.dto.primoaccesso.Informativa;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import org.json.JSONObject;

import retrofit2.Call;

public interface UserApi {


    @GET("me-dati")
    Call<UserData> getUserData(@retrofit2.http.Header("Authorization") String auth);

    @GET("utente-accettazioneobblighi")
    Call<Informativa> getPrivacyNotice(@retrofit2.http.Header("Authorization") String auth);

    @GET("utente-controlliPortale")
    Call<ControlliPortale> getPortalChecks(@retrofit2.http.Header("Authorization") String auth);

    /**
     * Provinces are filtered by istatRegione, and a null value drops that filter from the URL.
     */
    @GET("province-estraiProvinceByRegione")
    Call<Province> getProvincesByRegion(@retrofit2.http.Header("Authorization") String auth,
                                        @Query("istatRegione") String istatRegione);

    /**
     * The query names Istat and Descrizione are sent with their capitals exactly as written.
     * Either value may be null and is then omitted, so two nulls give a bare
     * province-EstraiRegioni request.
     */
    @GET("province-EstraiRegioni")
    Call<Regioni> getRegions(@retrofit2.http.Header("Authorization") String auth,
                             @Query("Istat") String istat,
                             @Query("Descrizione") String descrizione);

    /**
     * The result type is com.google.gson.JsonObject rather than one of the primoaccesso types used by the other
     * calls.
     */
    @PUT("utente-dati")
    Call<JsonObject> updateUserData(@retrofit2.http.Header("Authorization") String auth,
                                    @Body UserDataRequest userDataRequest);

    /**
     * Uses an tellera- path even though it sits here, and borrows DaldetecApi.JsonPayload for its
     * JSONObject body.
     */
    @POST("tellera-posttimeslotreview")
    Call<com.google.gson.JsonElement> postTimeslotReview(@retrofit2.http.Header("Authorization") String auth,
                                                 @DaldetecApi.JsonPayload @Body JSONObject timeslotReviewRequest);
}
