/*
 * Hosts the section's fragments and supplies shared screen services: status bar and action bar
 * styling, a progress-backed favourite update against the server, and routing of runtime
 * permission results. onCreate shows a one-time new-content dialog, tracked by a preference flag.
 * Fragments call setupToolbar or setupCloseActionBar to style the bar, and must set
 * permissionCallback before requesting a permission, because onRequestPermissionsResult hands
 * every result to it.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.HomeToolbarBackClickListener;
import app.rehab.nav.CancelDialogOnClickListener;

import androidx.appcompat.app.AlertDialog;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.PermissionGarantated;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiabilitazioneAmputatiHomeActivity extends BaseAuthActivity {

  public static final int defaultValue = 0;


  /**
   * Dereferenced without a null check in onRequestPermissionsResult, so it must be set before any
   * permission request.
   */
  public PermissionGarantated permissionCallback;

  /**
   * Posts a FAVOURITES operation for the given typology and asset while showing progress; the
   * button is updated only on success, selected to match isFavourite, with a description that
   * offers removal when isFavourite is true and adding otherwise, and onComplete runs afterwards
   * if it is not null.
   */
  public void updateFavourite(boolean isFavourite, ImageButton favouriteButton, int categoryTypologyId,
                              int assetId, Runnable onComplete) {

    FavouriteAndHistoryRequest favouriteRequest = new FavouriteAndHistoryRequest();
    favouriteRequest.setCategoryTypologyId(categoryTypologyId);
    favouriteRequest.setAssetId(assetId);
    favouriteRequest.setFavourite(isFavourite);
    favouriteRequest.setOperationType(FavouriteAndHistoryRequest.OperationType.FAVOURITES);
    CloudApiManager cloudApi = CloudApiManager.getInstance(this);
    Call<ResponseBody> favouriteCall = cloudApi.utilityService.postFavoritesAndHistory(cloudApi.getBearerToken(), favouriteRequest);
    showProgress();
    favouriteCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        hideProgress();
        // isSuccessful means a 2xx status; any other status shows the failure dialog and leaves
        // the button unchanged.
        if (response.isSuccessful()) {
          int titleResId = isFavourite ? R.string.accessibilita_rimuovi_dai_preferiti :
              R.string.accessibilita_aggiungi_ai_preferiti;
          favouriteButton.setContentDescription(getString(titleResId));
          favouriteButton.setSelected(isFavourite);
          if (Objects.nonNull(onComplete)) {
            onComplete.run();
          }
        } else {
          showActionDialog(getString(R.string.attenzione),
              getString(R.string.put_favourite_failed), false, getString(R.string.btn_chiudi), null);
          int responseCode = response.raw().code();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure, such as no connection, lands here instead of in onResponse.
        showNetworkError();
        hideProgress();
        String message = t.getMessage();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is read through authHelper's preferences; the dialog appears only while it is still
    // false.
    Boolean newContentDialogShown =
        Boolean.valueOf(authHelper.preferences.getBoolean("NEW_CONTENT_DIALOG_SHOWN", false));
    if (!newContentDialogShown) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,
          R.style.CustomAlertDialog);
      View customView = getLayoutInflater().inflate(R.layout.alertdialog_new_content, null);
      alertDialogBuilder.setView(customView);
      // The dialog cannot be dismissed by back or outside taps; only the explore button, through
      // CancelDialogOnClickListener, closes it.
      alertDialogBuilder.setCancelable(false);
      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();
      View acceptHint = customView.findViewById(R.id.btn_explore_service);
      acceptHint.setOnClickListener(new CancelDialogOnClickListener(alertDialog));
      // The flag is saved right after showing, not when the button is pressed, so the dialog is
      // never shown twice even if the app closes while it is open.
      SharedPreferences.Editor editor = authHelper.preferences.edit();
      editor.putBoolean("NEW_CONTENT_DIALOG_SHOWN", true);
      editor.apply();
    }
    setStatusBar(R.color.colorAccent, true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu item, Up included, triggers a back press before the default handling.
    b_2.c_2 event = b_2.c_2.OptionsItemSelected;
    a_2.h(item);
    try {
      onBackPressed();
      return super.onOptionsItemSelected(item);
    }finally {
      b_2.f(event);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_riabilitazione_amputati_home;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Clearing the translucent flag and enabling system bar backgrounds are both needed for
   * setStatusBarColor to take effect.
   */
  public final void setStatusBar(int color, boolean isDark) {
    // clear FLAG_TRANSLUCENT_STATUS flag:
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // finally change the color
    getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    View decorView = getWindow().getDecorView();
    // isDark true clears the light-status-bar flag, so the icons draw light over a dark bar; false
    // sets it for dark icons.
    if (isDark) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  /**
   * Styles the action bar in the primary color with a light status bar, an elevation of 8 and an
   * accent-tinted back arrow; the color resource is read as text and parsed by Color.parseColor.
   */
  public void setupToolbar() {
    setStatusBar(R.color.colorPrimary, false);
    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(getString(R.color.colorPrimary)));
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    getSupportActionBar().setElevation(8f);
    getSupportActionBar().setDisplayShowCustomEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material, getTheme());
    upArrow.setColorFilter(getResources().getColor(R.color.colorAccent, getTheme()), PorterDuff.Mode.SRC_ATOP);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
  }

  public void setupCloseActionBar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    // setDisplayOptions replaces all display options with custom-view only, which also hides the
    // title.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(R.layout.custom_actionbar_close);
    ImageButton cancelBtn = getSupportActionBar().getCustomView().findViewById(R.id.btnClose);
    // The close button goes back through HomeToolbarBackClickListener.
    cancelBtn.setOnClickListener(new HomeToolbarBackClickListener(this));
  }

  public void setColoredTitle(String title) {
    SpannableStringBuilder spannablePageName = new SpannableStringBuilder(title);
    ForegroundColorSpan whiteColor =
        new ForegroundColorSpan(getResources().getColor(R.color.colorAccent, getTheme()));
    // The span covers the whole title from index 0 to its length, coloring all of it with the
    // accent color.
    spannablePageName.setSpan(whiteColor, 0, spannablePageName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    getSupportActionBar().setTitle(spannablePageName);
  }


  public void closeKeyboard(View editText) {
    InputMethodManager inputManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
    if (inputManager != null) {
      inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only the first result is checked and requestCode is ignored; an empty result array, as after
    // a cancelled request, counts as a denial.
    if (grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      permissionCallback.permissionGarantated();
    } else {
      permissionCallback.permissionDenied();
    }
  }
}
