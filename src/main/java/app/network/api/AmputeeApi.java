/*
 * Declares Retrofit calls under apamp- paths: five GETs that read dashboard, typology, favourite
 * and asset data keyed by integer category, typology and asset ids, and three PUTs that write
 * favourites and history, notes and acknowledgments. Each call takes the Authorization header
 * value first, and Retrofit leaves that header out when the value is null. A returned Call sends
 * nothing until execute or enqueue is invoked on it.
 */
package app.network.api;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.AcknowledgmentRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.NoteRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.FavouriteResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import retrofit2.Call;

/**
 * Most calls return ResponseBody; only getFavorites returns a named model, FavouriteResponse.
 */
public interface AmputeeApi {

    @GET("apamp-typologyList")
    Call<ResponseBody> getTypologyList(@Header("Authorization") String auth,
                                          @Query("categoryId") int categoryId);

    @GET("apamp-dashboard")
    Call<ResponseBody> getDashboard(@Header("Authorization") String auth);

    /**
     * Entries of queryParams are appended after categoryTypologyId, so an id of 7 with the map
     * {"a":"b"} gives ?categoryTypologyId=7&a=b. An empty map adds nothing, and Retrofit rejects a
     * null key or value in the map.
     */
    @GET("apamp-typologyDetail")
    Call<ResponseBody> getTypologyDetail(@Header("Authorization") String auth,
                                            @Query("categoryTypologyId") int categoryTypologyId,
                                            @QueryMap Map<String, String> queryParams);

    @GET("apamp-favorites")
    Call<FavouriteResponse> getFavorites(@Header("Authorization") String auth,
                                                 @Query("categoryId") int categoryId);

    /**
     * Both ids are primitive ints, so each is always present in the URL, e.g.
     * ?categoryTypologyId=3&assetId=12.
     */
    @GET("apamp-assetsDetail")
    Call<ResponseBody> getAssetDetail(@Header("Authorization") String auth,
                                         @Query("categoryTypologyId") int categoryTypologyId,
                                         @Query("assetId") int assetId);

    /**
     * The three write calls share the PUT annotation and each send their own request model as the
     * body.
     */
    @PUT("apamp-favoritesAndHistory")
    Call<ResponseBody> postFavoritesAndHistory(@Header("Authorization") String auth,
                                                  @Body FavouriteAndHistoryRequest favouriteAndHistoryRequest);

    @PUT("apamp-assetsNote")
    Call<ResponseBody> postAssetNote(@Header("Authorization") String auth,
                                        @Body NoteRequest noteRequest);

    @PUT("apamp-acknowledgment")
    Call<ResponseBody> postAcknowledgment(@Header("Authorization") String auth,
                                             @Body AcknowledgmentRequest acknowledgmentRequest);

}
