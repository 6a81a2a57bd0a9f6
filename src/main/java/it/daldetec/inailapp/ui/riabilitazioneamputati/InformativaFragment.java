/*
 * Shows one information notice, either the first notice of a category or the general privacy
 * notice, and lets the user acknowledge it, read it or open a bundled PDF. onCreateView reads the
 * navigation arguments through buildArgs, fills the title, body and image, then picks a layout by
 * mode: read-only, disabled category, category needing no acknowledgment, or the default
 * checkbox-gated acknowledgment. submit then goes back, posts an acknowledgment handled by
 * InformativaCallback, or navigates to the typology list. downloadPdf asks for storage permission,
 * and the host activity answers through permissionGarantated or permissionDenied because
 * onCreateView registers this fragment as its permissionCallback.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import support.common.core.helpers.NavArgsHelper;
import app.util.PageTracker;

import app.listeners.BaseAuthActivity;
import app.rehab.nav.InformativaCallback;
import app.rehab.nav.InformativaFragmentArgs;
import app.rehab.nav.ActionInformativaFragmentToElencoTipologieFragment;
import app.download.task.OpenPdfTask;
import app.rehab.nav.GdprLinkClickListener;
import app.rehab.nav.CategoryNameFilter;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.PermissionGarantated;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.AcknowledgmentRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InformativaFragment extends Fragment implements PermissionGarantated {
  /**
   * Cast from getActivity in onCreateView, so hosting this fragment in any other activity throws
   * ClassCastException there.
   */
  public RiabilitazioneAmputatiHomeActivity homeActivity;

  /**
   * Null when the general privacy notice is shown; in that case privacyOnly is set to true.
   */
  public CategoryModel category;
  public InformativeModel informative;
  /**
   * Overwritten in onCreateView with the login state; submit posts an acknowledgment only while
   * this is true.
   */
  public Boolean accessAllowed = Boolean.TRUE;
  @BindView(R.id.checkboxPresaVisione)
  public CheckBox chkPresaVisione;
  @BindView(R.id.btnContinua)
  public Button btnContinua;
  @BindView(R.id.btnScaricaInformativa)
  public Button btnScarica;
  @BindView(R.id.constraintScaricaInformativa)
  public ConstraintLayout constraintScaricaInformativa;
  @BindView(R.id.constraintPresaVisione)
  public ConstraintLayout constraintPresaVisione;
  @BindView(R.id.constraintContinuaInformativa)
  public ConstraintLayout constraintContinuaInformativa;
  @BindView(R.id.not_acknowledgment_layout)
  public LinearLayout notAcknowledgmentLayout;
  @BindView(R.id.logoInformativa)
  public ImageView logoInformativa;
  @BindView(R.id.iconTime)
  public ImageView iconTime;
  @BindView(R.id.titleInformativa)
  public TextView titleInformativa;
  @BindView(R.id.descriptionInformativa)
  public TextView descriptionInformativa;
  @BindView(R.id.linkPrivacy)
  public TextView linkPrivacy;
  @BindView(R.id.downloadPdf)
  public MaterialButton downloadPdf;

  public boolean privacyOnly = false;
  /**
   * Read-only mode from the "isOnlyReading" argument, false when absent; it turns the main button
   * into a close button that just goes back.
   */
  public boolean onlyReading;
  /**
   * Maps a key to an asset PDF file name; permissionGarantated opens the first entry accepted by
   * CategoryNameFilter, and since HashMap order is unspecified, the file chosen when several
   * entries match is not fixed.
   */
  public Map<String, String> pdfFiles;
  /**
   * Kept so submit can find the NavController from the fragment's own view.
   */
  public View root;

  public InformativaFragment() {
    // Filled with four fixed entries each time the fragment is constructed.
    pdfFiles = new HashMap<String, String>() {{
      put("bendagg", "Daldetec_informativa-Bendaggio.pdf");
      put("postur", "Daldetec_informativa-Posture e trasferimenti.pdf");
      put("stil", "Daldetec_informativa-Stile di vita.pdf");
      put("eser", "Daldetec_informativa-Esercizi di preprotesica.pdf");
    }};
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    root = inflater.inflate(R.layout.fragment_informativa, container, false);
    // Must run before any bound field is read below; the binding also wires the checkbox and
    // button listeners.
    ButterKnife.bind(this, root);
    homeActivity = (RiabilitazioneAmputatiHomeActivity) getActivity();
    homeActivity.setupToolbar();
    homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    // This registration is what lets the activity's onRequestPermissionsResult reach
    // permissionGarantated or permissionDenied here.
    homeActivity.permissionCallback = this;

    CloudApiManager cloudApi = CloudApiManager.getInstance(getContext());
    accessAllowed = cloudApi.isLoggedIn();

    // buildArgs rebuilds a fresh args object from the bundle on every call, so each call here
    // parses the bundle again.
    category = buildArgs().getCategory();

    //Flusso GDPR
    onlyReading = buildArgs().isOnlyReading();

    //Informativa da categoria / generica
    if (Objects.nonNull(category)) {
      // Only the first notice of the category is used.
      informative = category.getInformative().get(0);
    } else {
      informative = buildArgs().getInformativePrivacy();
      privacyOnly = true;
    }

    titleInformativa.setText(informative.getTitle());

    if (Objects.nonNull(informative.getBody())) {
      // Turns each literal backslash-n pair in the body text into a real line break, so the text
      // a\nb shows as two lines.
      String escapedText = informative.getBody().replace("\\n", System.getProperty("line.separator"));
      descriptionInformativa.setText(escapedText);
    }
    //Informativa da Category
    if (!privacyOnly) {
      // The image arrives as Base64 text; if the bytes are not a decodable image, decodeByteArray
      // returns null and the logo stays empty.
      byte[] decodedString = Base64.decode(informative.getImage(), Base64.DEFAULT);
      Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
      logoInformativa.setImageBitmap(decodedByte);
    }

    // Modalità GDPR/ACKNOWLEDGMENT
    if (onlyReading) {
      // No checkbox is needed when only reading, so the button is enabled at once.
      btnContinua.setEnabled(true);
      if (privacyOnly) {
        logoInformativa.setVisibility(View.GONE);
        // OR-ing the flag adds underlining while keeping the paint flags already set.
        linkPrivacy.setPaintFlags(linkPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkPrivacy.setVisibility(View.VISIBLE);
        linkPrivacy.setOnClickListener(new GdprLinkClickListener(this));
        // LinkMovementMethod makes clickable spans in the text respond to taps; the transparent
        // highlight hides the tap background.
        linkPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        linkPrivacy.setHighlightColor(Color.TRANSPARENT);
      } else {
        constraintScaricaInformativa.setVisibility(View.VISIBLE);
      }
      // Hides the checkbox row and re-anchors the layout so no gap is left.
      adjustConstraints();
      homeActivity.setupCloseActionBar();
      btnContinua.setText(R.string.btn_chiudi);
    } else {
      // A disabled category hides both the checkbox and the continue rows and shows the
      // not-available layout; the content description lets screen readers announce the extra
      // status text after the title.
      if (!category.isEnabled()) {
        String accessibilita = informative.getTitle() + getString(R.string.accessibilita_sezione_in_ampliamento);
        titleInformativa.setContentDescription(accessibilita);
        iconTime.setVisibility(View.VISIBLE);
        constraintPresaVisione.setVisibility(View.GONE);
        constraintContinuaInformativa.setVisibility(View.GONE);
        notAcknowledgmentLayout.setVisibility(View.VISIBLE);
      } else if (!category.isAcknowledgmentPresent()) {
        btnContinua.setEnabled(true);
        adjustConstraints();
      }
    }
    return root;
  }

  /**
   * The "isOnlyReading" key is optional and defaults to false, but "categoria" and
   * "informativePrivacy" must both be present in the bundle, even though either value may be null,
   * or IllegalArgumentException is thrown; the type checks throw UnsupportedOperationException
   * only if a model class implements neither Parcelable nor Serializable.
   */
  public final InformativaFragmentArgs buildArgs() {
    Bundle bundle = getArguments();
    InformativaFragmentArgs args = new InformativaFragmentArgs();

    if (NavArgsHelper.hasKey(InformativaFragmentArgs.class, bundle, "isOnlyReading")) {
      boolean isOnlyReading = bundle.getBoolean("isOnlyReading");
      args.arguments.put("isOnlyReading", isOnlyReading);
    } else {
      args.arguments.put("isOnlyReading", false);
    }
    if (bundle.containsKey("categoria")) {
      if (Parcelable.class.isAssignableFrom(CategoryModel.class)
          || Serializable.class.isAssignableFrom(CategoryModel.class)) {
        CategoryModel category = (CategoryModel) bundle.get("categoria");
        args.arguments.put("categoria", category);
      } else {
        throw new UnsupportedOperationException(NavArgsHelper.describeClass(CategoryModel.class,
            new StringBuilder(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException(
          "Required argument \"categoria\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("informativePrivacy")) {
      if (Parcelable.class.isAssignableFrom(InformativeModel.class)
          || Serializable.class.isAssignableFrom(InformativeModel.class)) {
        InformativeModel informative = (InformativeModel) bundle.get("informativePrivacy");
        args.arguments.put("informativePrivacy", informative);
      } else {
        throw new UnsupportedOperationException(NavArgsHelper.describeClass(InformativeModel.class,
            new StringBuilder(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException(
          "Required argument \"informativePrivacy\" is missing and does not have an android:defaultValue");
    }
    return args;
  }

  /**
   * Hides the checkbox row, copies the current constraints of the continue container, drops those
   * of the checkbox row, re-anchors constraintInformativa above descriptionInformativa and applies
   * the result back to the same container.
   */
  public final void adjustConstraints() {
    constraintPresaVisione.setVisibility(View.GONE);
    ConstraintSet set = new ConstraintSet();
    set.clone(constraintContinuaInformativa);
    int presaVisioneId = constraintPresaVisione.getId();
    set.clear(presaVisioneId);
    // link constraintInformativa to descriptionInformativa, resetting its other links
    set.connect(R.id.constraintInformativa, ConstraintSet.BOTTOM, R.id.descriptionInformativa, ConstraintSet.TOP);
    set.applyTo(constraintContinuaInformativa);
  }

  @OnCheckedChanged(R.id.checkboxPresaVisione)
  public void onCheckChanged(boolean checked) {
    // The checkbox alone controls whether the user may continue; unchecking disables the button
    // again.
    btnContinua.setEnabled(checked);
  }

  @Override
  public void permissionDenied() {
    // Only a close button is offered, so a denial ends the download attempt without a retry.
    homeActivity.showActionDialog(getString(R.string.attenzione),
        getString(R.string.request_permission_denied), false, getString(R.string.btn_chiudi), null);
  }

  @Override
  public void permissionGarantated() {
    try {
      AssetManager assetManager = getContext().getAssets();

      // CategoryNameFilter is built with this fragment, so the test can use the fragment's state
      // to choose among the map entries.
      Optional<Map.Entry<String, String>> fileLinkEntry = pdfFiles.entrySet().stream()
          .filter(new CategoryNameFilter(this))
          .findFirst();

      // When no entry matches, nothing is opened and no message is shown.
      if (fileLinkEntry.isPresent()) {
        String fileName = fileLinkEntry.get().getValue();

        // The open stream is handed to OpenPdfTask rather than closed here, together with the
        // target file in the public Downloads directory under the same name as the asset.
        InputStream inputStream = assetManager.open(fileName);
        File path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, fileName);
        OpenPdfTask asyncTask = new OpenPdfTask(inputStream, file, homeActivity);
        asyncTask.execute();
      }
    } catch (IOException e) {
      // the PDF is simply not opened when the asset cannot be read
    }
  }

  @OnClick(R.id.btnContinua)
  public void submit() {
    // In read-only mode the button acts as close and simply pops back.
    if (onlyReading) {
      getActivity().onBackPressed();
    } else {
      // Both conditions are needed to post: a category that requires acknowledgment but a user who
      // is not logged in skips the request and navigates straight on.
      if (category.isAcknowledgmentPresent() && accessAllowed) {
        AcknowledgmentRequest requestData = new AcknowledgmentRequest();
        requestData.setAcknowledgment(true);
        requestData.setCategoryId(category.getId());
        CloudApiManager cloudApi = CloudApiManager.getInstance(getContext());
        Call<ResponseBody> call = cloudApi.utilityService.postAcknowledgment(cloudApi.getBearerToken(), requestData);
        // homeActivity is a BaseAuthActivity subclass, so this check holds whenever the cast in
        // onCreateView succeeded.
        if (getActivity() instanceof BaseAuthActivity) {
          homeActivity.showProgress();
        }
        // The reply is handled asynchronously by InformativaCallback, which receives this
        // fragment.
        call.enqueue(new InformativaCallback(this));
      } else {
        CategoryModel categoryNav = category;
        ActionInformativaFragmentToElencoTipologieFragment action =
            new ActionInformativaFragmentToElencoTipologieFragment(categoryNav, null);
        Navigation.findNavController(root).navigate(action);
      }
    }
  }

  /**
   * Both download buttons end up here.
   */
  @OnClick({R.id.btnScaricaInformativa, R.id.downloadPdf})
  public void downloadPdf() {
    // Asks for permission only when PageTracker says it is needed; otherwise the download runs at
    // once through the same method the permission result uses.
    if (PageTracker.shouldRequestStoragePermission(getActivity())) {
      PageTracker.requestStoragePermission(this);
    } else {
      permissionGarantated();
    }
  }
}
