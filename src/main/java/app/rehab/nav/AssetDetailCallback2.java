/*
 * Receives the asset-detail response for DettaglioEsercizioFragment and fills that fragment's
 * fields and views from it. onResponse reads the body, or the error body, as a JSON object. A
 * successful response is mapped to AssetDetailResponse with Jackson, and an error response goes to
 * ProblemErrorConsumer. When a detail object results, it is copied into the fragment's shared
 * fields (assetDetail, asset, properties, carouselItems, cachedText), both adapters are refreshed,
 * and only then are the click and text listeners attached, so they see populated fields. onFailure
 * only hides the progress indicator and reports a network error.
 */
package app.rehab.nav;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryTipologyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.AssetDetailResponse;
import it.daldetec.inailapp.ui.riabilitazioneamputati.utils.AssetUtils;

import java.util.function.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetDetailCallback2 implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final DettaglioEsercizioFragment fragment;

    public AssetDetailCallback2(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final retrofit2.Call<okhttp3.ResponseBody> call, final retrofit2.Response<okhttp3.ResponseBody> response) {
        // homeActivity is touched only when the host activity is a BaseAuthActivity; otherwise the
        // progress indicator is left as it is.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
        }
        // parse the body on success, hand the error body to the activity otherwise
        Consumer errorConsumer = new ProblemErrorConsumer(fragment.homeActivity);
        // Stays null after an error response or any parse exception, and a null value skips the
        // whole population block below.
        Object parsed = null;
        try {
            JSONObject object;
            // Reads body() when it is non-null, otherwise errorBody(). Either must hold a JSON object, or parsing
            // stops in the catch below.
            if (Objects.nonNull(response.body())) {
                object = new JSONObject(response.body().string());
            } else {
                object = new JSONObject(response.errorBody().string());
            }
            com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper(null, null, null);
            if (response.isSuccessful()) {
                // Jackson's mapping exceptions extend IOException, so a body that does not fit
                // AssetDetailResponse is caught below and leaves parsed null.
                parsed = mapper.readValue(object.toString(), AssetDetailResponse.class);
            } else {
                // The error payload is handled only here; parsed stays null, so nothing on the
                // screen is populated.
                errorConsumer.accept(object);
            }
        } catch (JSONException | IOException e) {
            // Logged and swallowed: the callback then ends without touching the views, and the
            // progress indicator has already been hidden.
            Log.e("Error: ", e.getMessage(), e);
        }
        final AssetDetailResponse d = (AssetDetailResponse) parsed;
        if (Objects.nonNull(d)) {
            fragment.assetDetail = d;

            // asset must be assigned before properties, because properties is read from the
            // asset's own list.
            fragment.informativeModel = fragment.assetDetail.getPrivacyInformative();
            fragment.asset = fragment.assetDetail.getPreview();
            fragment.properties = fragment.asset.getPropertyList();
            PropertyModel typologyProperty = new PropertyModel();
            typologyProperty.setName(fragment.getString(R.string.typology));
            PropertyValueModel typologyValue = new PropertyValueModel();
            typologyValue.setValue(fragment.assetDetail.getCategoryTypologyName());
            ArrayList<PropertyValueModel> typologyValues = new ArrayList<>();
            typologyValues.add(typologyValue);
            typologyProperty.setValueList(typologyValues);
            // Puts a Typology row built from the category typology name at index 0, so it is
            // listed first. This changes the list returned by getPropertyList, which therefore has
            // to accept insertion.
            fragment.properties.add(0, typologyProperty);
            // carouselItems is rebuilt only when recommendations exist. Otherwise the fragment
            // keeps its earlier value, and that value is what the carousel adapter receives below.
            if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(fragment.assetDetail.getRecommended())) {
                fragment.carouselItems = new ArrayList<>();
                CarouselModel carousel = new CarouselModel(false);
                carousel.setName(fragment.getString(R.string.next_assets));
                carousel.setAssetList(fragment.assetDetail.getRecommended());
                fragment.carouselItems.add(carousel);
            }
            AssetUtils.loadThumbnailImage(fragment.rootView, fragment.asset.getUrlThumbnail(), fragment.imgBackground);

            fragment.titoloEsercizio.setText(fragment.asset.getTitle());
            fragment.propertyAdapter.setPropertyList(fragment.properties);
            fragment.propertyAdapter.notifyDataSetChanged();
            fragment.carouselAdapter.setListAsset(fragment.carouselItems);
            fragment.carouselAdapter.notifyDataSetChanged();

            String description = fragment.assetDetail.getDescription();
            // An empty description hides both the description block and the divider. A null
            // description is not equal to "", so it goes to setText.
            if (!"".equals(description)) {
                fragment.tvDescription.setText(description);
            } else {
                fragment.descriptionLy.setVisibility(View.GONE);
                fragment.divider.setVisibility(View.GONE);
            }

            fragment.cachedText = fragment.assetDetail.getNotes();
            // cachedText is assigned even when empty, because NoteTextWatcher compares edits
            // against it, but the field is filled only for a non-empty note.
            if (!"".equals(fragment.cachedText)) {
                fragment.etNote.setText(fragment.cachedText);
            }

            // Runs only after privacy has been accepted. It records a SEEN event for the asset and
            // shows the favourite button, the notes area and the divider, and the divider becomes
            // visible again even if an empty description hid it above.
            if (fragment.privacyAccepted) {
                fragment.updateFavourite(FavouriteAndHistoryRequest.OperationType.SEEN, null, fragment.buttonFavourite, fragment.asset.getCategoryTypologyId(),
                        fragment.asset.getId());

                fragment.buttonFavourite.setVisibility(View.VISIBLE);
                fragment.annotationsLy.setVisibility(View.VISIBLE);

                fragment.divider.setVisibility(View.VISIBLE);

                // Content description and selected state both follow isFavourite, so
                // FavouriteClickListener, which sends the negation of isSelected, asks for the
                // opposite of the current state.
                fragment.buttonFavourite.setContentDescription(fragment.getString(fragment.asset.isFavourite() ?
                        R.string.accessibilita_rimuovi_dai_preferiti :
                        R.string.accessibilita_aggiungi_ai_preferiti));
                fragment.buttonFavourite.setSelected(fragment.asset.isFavourite());
            }

            // These handlers are attached only once a detail has loaded; a failed or unparsable
            // response leaves the buttons without them.
            fragment.btnSaveNotes.setOnClickListener(v -> DettaglioEsercizioFragment.onSaveNotesClicked(fragment, v));
            fragment.etNote.addTextChangedListener(new NoteTextWatcher(fragment));

            fragment.buttonPlay.setOnClickListener(new DettaglioRemovePropertyClickListener(fragment));
            fragment.buttonFavourite.setOnClickListener(new FavouriteClickListener(fragment));

            // Bitwise OR adds the underline while keeping the existing paint flags.
            fragment.buttonScarica.setPaintFlags(fragment.buttonScarica.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            fragment.buttonScarica.setOnClickListener(new DownloadClickListener(fragment));

            fragment.tvInformativePrivacy.setOnClickListener(new DettaglioInformativaClickListener(fragment));
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<okhttp3.ResponseBody> call, final Throwable t) {
        // The network error is shown only for a BaseAuthActivity host; otherwise a failure passes
        // without any visible sign.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
            fragment.homeActivity.showNetworkError();
        }
        t.getMessage();
    }
}
