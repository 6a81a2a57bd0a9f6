/*
 * Shows the detail of one rehabilitation asset. It binds its views, reads the category, asset and
 * previous-screen ids from the fragment arguments, and asks the server for the asset detail,
 * handing the reply to AssetDetailCallback2 together with this fragment. The favourite/history
 * update and note saving follow the same pattern: build a request body, show progress when the
 * host is a BaseAuthActivity, then enqueue an asynchronous Retrofit call. The fragment is also the
 * host activity's permission callback, so a granted permission starts the video download. It is
 * also the carousel's item listener, and its favourite clicks go to updateFavourite.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.AssetDetailCallback2;
import app.rehab.nav.DettaglioEsercizioFragmentArgs;
import app.rehab.nav.DettaglioTouchListener;
import app.rehab.nav.NoteSaveCallback;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.CarouselAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.PropertyAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.PermissionGarantated;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.NoteRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.AssetDetailResponse;
import it.daldetec.inailapp.ui.riabilitazioneamputati.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DettaglioEsercizioFragment extends Fragment implements OnAssetAdapterItemClicked, PermissionGarantated {

  @BindView(R.id.titolo_esercizio)
  public TextView titoloEsercizio;
  @BindView(R.id.rvProperty)
  public RecyclerView rvProperty;
  @BindView(R.id.rvCarousel)
  public RecyclerView rvCarousel;
  @BindView(R.id.description)
  public TextView tvDescription;
  @BindView(R.id.etNote)
  public TextInputEditText etNote;
  @BindView(R.id.annotationsLy)
  public LinearLayout annotationsLy;
  @BindView(R.id.descriptionLy)
  public LinearLayout descriptionLy;
  @BindView(R.id.divider)
  public View divider;
  @BindView(R.id.btn_save_notes)
  public Button btnSaveNotes;
  @BindView(R.id.buttonPlay)
  public ImageButton buttonPlay;
  @BindView(R.id.imgBackground)
  public ImageView imgBackground;
  @BindView(R.id.buttonFavourite)
  public ImageButton buttonFavourite;
  @BindView(R.id.tvInformativePrivacy)
  public TextView tvInformativePrivacy;
  @BindView(R.id.buttonScarica)
  public TextView buttonScarica;

  public RiabilitazioneAmputatiHomeActivity homeActivity;
  public PropertyAdapter propertyAdapter;
  public CarouselAdapter carouselAdapter;
  public View rootView;
  public List<PropertyModel> properties = new ArrayList<>();
  public InformativeModel informativeModel = new InformativeModel();
  public ArrayList<CarouselModel> carouselItems = new ArrayList<>();
  public static final int DEFAULT_INDEX = 0;
  /**
   * Starts true but is replaced in onCreateView by whether CloudApiManager reports a logged-in
   * user.
   */
  public Boolean privacyAccepted = true;

  /**
   * Read by permissionGarantated as the download source; this class does not assign it.
   */
  public String videoUrl;
  public int categoryTypologyId;
  public int assetId;
  public int previousFragmentId;
  public String cachedText;
  public AssetDetailResponse assetDetail;
  /**
   * saveNote and permissionGarantated use it without a null check, so they need it to be assigned
   * first; onConfigurationChanged skips the thumbnail while it is null.
   */
  public AssetPreviewModel asset;

  @SuppressLint("ClickableViewAccessibility") @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_dettaglio_esercizio, container, false);
    ButterKnife.bind(this, rootView);
    // The cast requires the host to be a RiabilitazioneAmputatiHomeActivity; any other host throws
    // ClassCastException here.
    homeActivity = (RiabilitazioneAmputatiHomeActivity) getActivity();
    homeActivity.setupToolbar();
    homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    homeActivity.setColoredTitle(getString(R.string.asset_detail));
    // Registers this fragment so the activity forwards permission results to permissionGarantated
    // or permissionDenied.
    homeActivity.permissionCallback = this;
    rootView.setOnTouchListener(new DettaglioTouchListener(this));
    //set privacy informative and underline text
    tvInformativePrivacy.setText(getString(R.string.privacy_informative), TextView.BufferType.SPANNABLE);
    // getText returns a Spannable only because the text was set with BufferType.SPANNABLE just
    // above; without that, this cast fails.
    Spannable sp = (Spannable)tvInformativePrivacy.getText();
    int colorBlue = getResources().getColor(R.color.colorblue, getActivity().getTheme());
    ForegroundColorSpan fcs = new ForegroundColorSpan(colorBlue);
    UnderlineSpan  us = new UnderlineSpan();
    // Colors and underlines characters 46 through 67 of the privacy text, since the end index is
    // exclusive. The string must be at least 68 characters long, or setSpan throws
    // IndexOutOfBoundsException.
    sp.setSpan(fcs, 46, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(us, 46, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    // Each getDetailArgs call re-reads the bundle, so these three ids come from three separate
    // parses of the same arguments.
    categoryTypologyId = getDetailArgs().getCategoryTypologyId();
    assetId = getDetailArgs().getAssetId();
    previousFragmentId = getDetailArgs().getPreviousFragmentId();
    privacyAccepted = CloudApiManager.getInstance(getContext()).isLoggedIn();
    //property adapter setup
    propertyAdapter = new PropertyAdapter(properties);
    rvProperty.setLayoutManager((new LinearLayoutManager(getContext())));
    rvProperty.setAdapter(propertyAdapter);
    //carousel adapter setup
    carouselAdapter = new CarouselAdapter(getContext(), carouselItems, null, this, this, previousFragmentId);
    rvCarousel.setLayoutManager(new LinearLayoutManager(getContext()));
    rvCarousel.setAdapter(carouselAdapter);
    //get asset detail from api
    CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
    Call<ResponseBody> call = apiManager.utilityService
        .getAssetDetail(apiManager.getBearerToken(), categoryTypologyId, assetId);
    // Progress is shown only for a BaseAuthActivity host; the call is enqueued either way.
    if(getActivity() instanceof BaseAuthActivity) {
      homeActivity.showProgress();
    }
    call.enqueue(new AssetDetailCallback2(this));
    return rootView;
  }
  /**
   * Sends a favourite or history update for the given asset. The favourite flag goes into the body
   * only for FAVOURITES and is null for other operations. Separately, a null favourite argument
   * means no progress is shown, the button is left unchanged on success, and a failure uses the
   * seen-failed text. Example: FAVOURITES with true sends favourite=true and shows progress. On
   * success it selects the button and labels it with the remove-from-favourites text.
   */
  public final void updateFavourite(final FavouriteAndHistoryRequest.OperationType operation, final Boolean favourite, final ImageButton button, int categoryTypologyId, int assetId){

    FavouriteAndHistoryRequest body = new FavouriteAndHistoryRequest();
    body.setCategoryTypologyId(categoryTypologyId);
    body.setAssetId(assetId);
    body.setFavourite((operation.name().equals(FavouriteAndHistoryRequest.OperationType.FAVOURITES.name())) ? favourite : null);
    body.setOperationType(operation);
    CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
    Call<ResponseBody> call = apiManager.utilityService
        .postFavoritesAndHistory(apiManager.getBearerToken(), body);
    if(favourite != null && getActivity() instanceof BaseAuthActivity) {
      homeActivity.showProgress();
    }
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A reply that comes after the screen has gone is dropped.
        if (getActivity() == null) {
          return;
        }
        // hideProgress runs even when showProgress was skipped because favourite was null.
        if(getActivity() instanceof BaseAuthActivity) {
          homeActivity.hideProgress();
        }

        if(response.isSuccessful()){
          if(favourite != null){
            button.setContentDescription((favourite) ? getString(R.string.accessibilita_rimuovi_dai_preferiti) : getString(R.string.accessibilita_aggiungi_ai_preferiti));
            button.setSelected(favourite);
          }
        }else{
          String msg = (favourite != null)? getString(R.string.put_favourite_failed) : getString(R.string.seen_failed);
          homeActivity.showActionDialog(getString(R.string.attenzione), msg, false, getString(R.string.btn_chiudi), null);
          int code = response.raw().code();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The network error and the hiding of progress happen only for a BaseAuthActivity host.
        if(getActivity() instanceof BaseAuthActivity) {
          homeActivity.showNetworkError();
          homeActivity.hideProgress();
        }
        t.getMessage();
      }
    });
  }
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Before the detail has been assigned there is no thumbnail to reload yet.
    carouselAdapter.notifyDataSetChanged();
    if (asset != null) {
      AssetUtils.loadThumbnailImage(rootView, asset.getUrlThumbnail(), imgBackground);
    }
  }

  @Override
  public void onFavouriteClicked(Boolean favourite, ImageButton button, int categoryTypologyId, int assetId) {
    // Every favourite click from the carousel uses the FAVOURITES operation.
    updateFavourite(FavouriteAndHistoryRequest.OperationType.FAVOURITES, favourite, button, categoryTypologyId, assetId);
  }

  @Override
  public void permissionGarantated() {
    // Starts the download with videoUrl and the asset title, then shows the toast at once without
    // waiting for the download.
    AssetUtils.downloadVideo(videoUrl, homeActivity, asset.getTitle());
    Toast.makeText(getContext(), getString(R.string.video_download_started), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void permissionDenied() {
    // The dialog has only a close button, so the download is simply not started.
    homeActivity.showActionDialog(getString(R.string.attenzione), getString(R.string.request_permission_denied), false, getString(R.string.btn_chiudi), null);
  }

  // Click handler for the save notes button, wrapped by the click tracker
  public static void onSaveNotesClicked(DettaglioEsercizioFragment fragment, View view) {
    EventTracer.Action action = EventTracer.Action.Clicked;
    // enter runs before saveNote and exit runs in finally, so the tracer is closed even if
    // saveNote throws.
    ClickTracker.enter(view);
    try {
      fragment.saveNote();
    } finally {
      EventTracer.exit(action);
    }
  }

  /**
   * Posts the note with the ids taken from asset, not the ids read from the arguments. The reply
   * goes to NoteSaveCallback, which holds this fragment.
   */
  private void saveNote(){

    NoteRequest note = new NoteRequest();
    note.setCategoryTypologyId(asset.getCategoryTypologyId());
    note.setAssetId(asset.getId());
    // An empty field sends an empty string.
    note.setNote(etNote.getText().toString());
    CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
    Call<ResponseBody> call = apiManager.utilityService
        .postAssetNote(apiManager.getBearerToken(), note);
    if(getActivity() instanceof BaseAuthActivity) {
      homeActivity.showProgress();
    }
    call.enqueue(new NoteSaveCallback(this));

  }


  /**
   * Builds a fresh args object from the fragment's Bundle on each call. All three keys are
   * required and a missing one throws IllegalArgumentException, so a navigation without, say,
   * assetId fails here before any request is sent.
   */
  public final DettaglioEsercizioFragmentArgs getDetailArgs() {
    Bundle bundle = getArguments();
    DettaglioEsercizioFragmentArgs args = new DettaglioEsercizioFragmentArgs();
    // Sets the loader the Bundle uses if it has to unparcel classes while reading.
    bundle.setClassLoader(DettaglioEsercizioFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("categoryTypologyId")) {
      throw new IllegalArgumentException("Required argument \"categoryTypologyId\" is missing and does not have an android:defaultValue");
    }
    args.arguments.put("categoryTypologyId", bundle.getInt("categoryTypologyId"));
    if (!bundle.containsKey("assetId")) {
      throw new IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue");
    }
    args.arguments.put("assetId", bundle.getInt("assetId"));
    if (!bundle.containsKey("previousFragmentId")) {
      throw new IllegalArgumentException("Required argument \"previousFragmentId\" is missing and does not have an android:defaultValue");
    }
    args.arguments.put("previousFragmentId", bundle.getInt("previousFragmentId"));
    return args;
  }
}
