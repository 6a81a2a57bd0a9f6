package app.network.api;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.AcknowledgmentRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.NoteRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.FavouriteResponse;

import java.util.Map;

import l.k0;

import o.f0.a_2;
import o.f0.f_2;
import o.f0.i_2;
import o.f0.p;
import o.f0.t;
import o.f0.u;

import o.d_2;

/**
 * Most calls return k0; only getFavorites returns a named model, FavouriteResponse.
 */
public interface AmputeeApi {

    /**
     * The int ids are primitives, so a value is always sent and cannot be left out as null.
     */
    @f_2("apamp-typologyList")
    d_2<k0> getTypologyList(@i_2("Authorization") String auth,
                                          @t("categoryId") int categoryId);

    @f_2("apamp-dashboard")
    d_2<k0> getDashboard(@i_2("Authorization") String auth);

    /**
     * The entries in queryParams are sent in addition to categoryTypologyId.
     */
    @f_2("apamp-typologyDetail")
    d_2<k0> getTypologyDetail(@i_2("Authorization") String auth,
                                            @t("categoryTypologyId") int categoryTypologyId,
                                            @u Map<String, String> queryParams);

    @f_2("apamp-favorites")
    d_2<FavouriteResponse> getFavorites(@i_2("Authorization") String auth,
                                                 @t("categoryId") int categoryId);

    @f_2("apamp-assetsDetail")
    d_2<k0> getAssetDetail(@i_2("Authorization") String auth,
                                         @t("categoryTypologyId") int categoryTypologyId,
                                         @t("assetId") int assetId);

    /**
     * The three write calls share the p annotation and each send their own request model as the
     * body.
     */
    @p("apamp-favoritesAndHistory")
    d_2<k0> postFavoritesAndHistory(@i_2("Authorization") String auth,
                                                  @a_2 FavouriteAndHistoryRequest favouriteAndHistoryRequest);

    @p("apamp-assetsNote")
    d_2<k0> postAssetNote(@i_2("Authorization") String auth,
                                        @a_2 NoteRequest noteRequest);

    @p("apamp-acknowledgment")
    d_2<k0> postAcknowledgment(@i_2("Authorization") String auth,
                                             @a_2 AcknowledgmentRequest acknowledgmentRequest);

}
