/*
 * Base for profile-editing fragments that fetch the user's data, the region list and a region's
 * provinces over Retrofit, and send edited data back. onViewCreated takes the shared
 * CloudApiManager and starts the profile and region loads. Each load callback hides the progress
 * indicator, stores the body in a public field and calls onDataLoaded. On an unsuccessful HTTP
 * reply it instead shows an error dialog carrying a retry object that repeats the same request.
 * Subclasses provide the layout, view wiring, the canSave check and the request body. Every load
 * and save uses repository, which is null until onViewCreated, so none may run earlier.
 */
package app.anagrafica.callbacks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.listeners.DialogActionListener;
import app.listeners.LoginDialogCancelListener;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DatiFragmentBase extends Fragment {
  public static final int $stable;
  /**
   * The three data fields stay null until their own load succeeds. Loads run concurrently and
   * finish in any order, so onDataLoaded may find some of them still null.
   */
  public Province province;
  public Regioni regioni;
  public CloudApiManager repository;
  public UserData userData;

  static {
    $stable = 0;
  }

  /**
   * saveData checks this first; returning false sends nothing and shows no progress.
   */
  public abstract boolean canSave();

  /**
   * saveData calls this only after canSave returned true, once per save attempt, retries included.
   */
  public abstract UserDataRequest buildRequest();

  /**
   * Returns the fragment's root view. It runs before setupViews, so the views it inflates exist
   * when setupViews wires them.
   */
  public abstract View createContent(LayoutInflater inflater, ViewGroup container);

  /**
   * Both progress helpers cast the host to BaseAuthActivity, so the fragment must be hosted by one
   * or the cast throws.
   */
  public void hideLoading() {
    ((BaseAuthActivity)this.requireActivity()).hideProgress();
  }

  /**
   * Called after each successful profile, region or province load, so it can run several times for
   * one screen.
   */
  public abstract void onDataLoaded();

  public abstract void setupViews();

  public void showLoading() {
    ((BaseAuthActivity)this.requireActivity()).showProgress();
  }

  /**
   * The argument goes to getProvincesByRegion and is kept by ProvinceCallback, so a retry repeats
   * the same query. ResidenzaRegionClickListener passes a region code here.
   */
  public void loadProvince(final String province) {
    this.showLoading();
    Call<Province> call = this.repository.primaryService.getProvincesByRegion(this.repository.getBearerToken(), province);
    call.enqueue(new ProvinceCallback(province));
  }

  public final void loadRegioni() {
    this.showLoading();
    // Both extra query parameters are sent as null.
    Call<Regioni> call = this.repository.primaryService.getRegions(this.repository.getBearerToken(), (String)null, (String)null);
    call.enqueue(new RegioniCallback());
  }

  public final void loadUserData() {
    this.showLoading();
    Call<UserData> call = this.repository.primaryService.getUserData(this.repository.getBearerToken());
    call.enqueue(new ProfileCallback());
  }

  /**
   * setupViews runs here, before onViewCreated sets repository, so it must not start any load or
   * save.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = this.createContent(inflater, container);
    this.setupViews();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CloudApiManager manager = CloudApiManager.getInstance(this.requireContext());
    this.repository = manager;
    // Both requests are queued without waiting for each other, and each callback calls
    // onDataLoaded on its own.
    this.loadUserData();
    this.loadRegioni();
  }

  /**
   * Does nothing for a successful response. Otherwise it builds the error dialog: the OK button
   * gets the given retry callback, and the close button gets a listener holding the activity and
   * the dialog.
   */
  public void showErrorDialog(Response response, final BaseAuthActivity.ActionCallback callback) {
    BaseAuthActivity activity = (BaseAuthActivity)this.requireActivity();
    if(!response.isSuccessful()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
      View view = activity.getLayoutInflater().inflate(R.layout.alertdialog, (ViewGroup)null);
      view.setBackgroundResource(android.R.color.transparent);
      builder.setView(view);
      ((TextView)view.findViewById(R.id.dialog_title)).setText(R.string.error_title);
      ((TextView)view.findViewById(R.id.dialog_message)).setText(R.string.error_text);
      TextView okButton = (TextView)view.findViewById(R.id.dialog_single_ok);
      okButton.setText((CharSequence)activity.getString(R.string.error_button));
      // The OK listener needs the dialog that show() returns, so it is attached after the dialog
      // is shown.
      AlertDialog dialog = builder.show();
      okButton.setOnClickListener(new DialogActionListener(dialog, callback));
      ((TextView)view.findViewById(R.id.close_alert)).setOnClickListener(new LoginDialogCancelListener(activity, dialog));
    }

  }

  public void saveData() {
    if(this.canSave()) {
      this.showLoading();
      UserDataRequest request = this.buildRequest();
      Call<com.google.gson.JsonObject> call = this.repository.primaryService.updateUserData(this.repository.getBearerToken(), request);
      call.enqueue(new SaveCallback());
    }

  }

  /**
   * Handles the province list reply. It keeps the requested argument so the retry it builds on
   * error asks again for the same list.
   */
  public final class ProvinceCallback implements Callback<Province> {
    /**
     * Exposed so the retry classes and SuccessDialogClickListener, which hold only the callback,
     * can reach the fragment.
     */
    final DatiFragmentBase fragment = DatiFragmentBase.this;
    final String province;

    ProvinceCallback(String province) {
      this.province = province;
    }

    @Override
    public void onResponse(Call<Province> call, Response<Province> response) {
      // A reply can arrive after the fragment is detached; without this check requireActivity
      // would throw IllegalStateException.
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      if(response.isSuccessful()) {
        DatiFragmentBase.this.province = response.body();
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new ProvinceLoadRetryCallback(this, this.province));
      }

    }

    @Override
    public void onFailure(Call<Province> call, Throwable error) {
      // A transport failure shows no dialog and offers no retry. It only hides progress and calls
      // the activity's onLoadComplete.
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  public final class RegioniCallback implements Callback<Regioni> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void onResponse(Call<Regioni> call, Response<Regioni> response) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      if(response.isSuccessful()) {
        DatiFragmentBase.this.regioni = response.body();
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new RegioniLoadRetryCallback(this));
      }

    }

    @Override
    public void onFailure(Call<Regioni> call, Throwable error) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  public final class ProfileCallback implements Callback<UserData> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void onResponse(Call<UserData> call, Response<UserData> response) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      if(response.isSuccessful()) {
        DatiFragmentBase.this.userData = response.body();
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new ProfileLoadRetryCallback(this));
      }

    }

    @Override
    public void onFailure(Call<UserData> call, Throwable error) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  /**
   * Handles the update reply. Success shows a confirmation with fixed text whose OK button leaves
   * the screen; an HTTP error shows the error dialog with a save retry.
   */
  public final class SaveCallback implements Callback<com.google.gson.JsonObject> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable error) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
      if(!DatiFragmentBase.this.isAdded()) return;
      DatiFragmentBase.this.hideLoading();
      if(response.isSuccessful()) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DatiFragmentBase.this.getActivity(), R.style.CustomAlertDialog);
        View view = DatiFragmentBase.this.getLayoutInflater().inflate(R.layout.alertdialog, (ViewGroup)null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        ((TextView)view.findViewById(R.id.dialog_title)).setText("DATI SALVATI");
        ((TextView)view.findViewById(R.id.dialog_message)).setText("I dati inseriti sono stati salvati correttamente!");
        TextView okButton = (TextView)view.findViewById(R.id.dialog_single_ok);
        okButton.setText((CharSequence)"OK");
        // show() returns the dialog instance the listener later dismisses. The close control is
        // then hidden, so only the OK button remains in the dialog view.
        okButton.setOnClickListener(new SuccessDialogClickListener(this, builder.show()));
        ((TextView)view.findViewById(R.id.close_alert)).setVisibility(View.GONE);
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new SaveRetryCallback(this));
      }

    }
  }
}
