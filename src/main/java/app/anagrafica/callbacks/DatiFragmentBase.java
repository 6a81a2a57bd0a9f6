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

import o.d_2;
import o.f_2;
import o.y;

/**
 * Base for the profile editing fragments: it loads user data and regions once the view exists and
 * shares the save flow. Each load calls onDataLoaded on its own success, so subclasses must cope
 * with only some of userData, regioni and province being set.
 */
public abstract class DatiFragmentBase extends Fragment {
  public static final int $stable;
  public Province province;
  public Regioni regioni;
  public CloudApiManager repository;
  public UserData userData;

  static {
    $stable = 0;
  }

  public abstract boolean canSave();

  public abstract UserDataRequest buildRequest();

  public abstract View createContent(LayoutInflater inflater, ViewGroup container);

  public void hideLoading() {
    ((BaseAuthActivity)this.requireActivity()).hideProgress();
  }

  public abstract void onDataLoaded();

  public abstract void setupViews();

  public void showLoading() {
    ((BaseAuthActivity)this.requireActivity()).showProgress();
  }

  /**
   * The argument is kept in the callback so a failed load can be retried with the same value.
   */
  public void loadProvince(final String province) {
    this.showLoading();
    d_2<Province> call = this.repository.primaryService.getProvince(this.repository.getBearerToken(), province);
    call.z(new ProvinceCallback(province));
  }

  public final void loadRegioni() {
    this.showLoading();
    d_2<Regioni> call = this.repository.primaryService.getRegioni(this.repository.getBearerToken(), (String)null, (String)null);
    call.z(new RegioniCallback());
  }

  public final void loadUserData() {
    this.showLoading();
    d_2<UserData> call = this.repository.primaryService.getUserData(this.repository.getBearerToken());
    call.z(new ProfileCallback());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // setupViews runs before onViewCreated, so it may use the views but not repository or any
    // loaded data.
    View view = this.createContent(inflater, container);
    this.setupViews();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // repository must be set before the loads below, which all dereference it.
    CloudApiManager manager = CloudApiManager.getInstance(this.requireContext());
    this.repository = manager;
    this.loadUserData();
    this.loadRegioni();
  }

  /**
   * Shows nothing when response.a() is true, so callers pass only failed responses. OK runs the
   * retry callback. The close button's listener is never given the callback.
   */
  public void showErrorDialog(y response, final BaseAuthActivity.ActionCallback callback) {
    BaseAuthActivity activity = (BaseAuthActivity)this.requireActivity();
    if(!response.a()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
      View view = activity.getLayoutInflater().inflate(R.layout.alertdialog, (ViewGroup)null);
      view.setBackgroundResource(android.R.color.transparent);
      builder.setView(view);
      ((TextView)view.findViewById(R.id.dialog_title)).setText(R.string.error_title);
      ((TextView)view.findViewById(R.id.dialog_message)).setText(R.string.error_text);
      TextView okButton = (TextView)view.findViewById(R.id.dialog_single_ok);
      okButton.setText((CharSequence)activity.getString(R.string.error_button));
      // The dialog must be shown before the OK listener is built, because the listener needs the
      // AlertDialog that show() returns.
      AlertDialog dialog = builder.show();
      okButton.setOnClickListener(new DialogActionListener(dialog, callback));
      ((TextView)view.findViewById(R.id.close_alert)).setOnClickListener(new LoginDialogCancelListener(activity, dialog));
    }

  }

  /**
   * When canSave is false nothing happens here: no loading indicator, no request, no dialog.
   */
  public void saveData() {
    if(this.canSave()) {
      this.showLoading();
      UserDataRequest request = this.buildRequest();
      d_2<e.f.d.m_2> call = this.repository.primaryService.saveUserData(this.repository.getBearerToken(), request);
      call.z(new SaveCallback());
    }

  }

  public final class ProvinceCallback implements f_2<Province> {
    /**
     * Exposes the outer fragment to the retry callbacks, which reach it through owner.fragment.
     */
    final DatiFragmentBase fragment = DatiFragmentBase.this;
    final String province;

    ProvinceCallback(String province) {
      this.province = province;
    }

    @Override
    public void a(d_2<Province> call, y<Province> response) {
      DatiFragmentBase.this.hideLoading();
      if(response.a()) {
        DatiFragmentBase.this.province = response.b;
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new ProvinceLoadRetryCallback(this, this.province));
      }

    }

    /**
     * A transport failure offers no retry dialog. Loading is hidden and the activity is told the
     * load finished; the same holds for the other callbacks.
     */
    @Override
    public void b(d_2<Province> call, Throwable error) {
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  public final class RegioniCallback implements f_2<Regioni> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void a(d_2<Regioni> call, y<Regioni> response) {
      DatiFragmentBase.this.hideLoading();
      if(response.a()) {
        DatiFragmentBase.this.regioni = response.b;
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new RegioniLoadRetryCallback(this));
      }

    }

    @Override
    public void b(d_2<Regioni> call, Throwable error) {
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  public final class ProfileCallback implements f_2<UserData> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void a(d_2<UserData> call, y<UserData> response) {
      DatiFragmentBase.this.hideLoading();
      if(response.a()) {
        DatiFragmentBase.this.userData = response.b;
        DatiFragmentBase.this.onDataLoaded();
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new ProfileLoadRetryCallback(this));
      }

    }

    @Override
    public void b(d_2<UserData> call, Throwable error) {
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }
  }

  public final class SaveCallback implements f_2<e.f.d.m_2> {
    final DatiFragmentBase fragment = DatiFragmentBase.this;

    @Override
    public void b(d_2<e.f.d.m_2> call, Throwable error) {
      DatiFragmentBase.this.hideLoading();
      ((BaseAuthActivity)DatiFragmentBase.this.requireActivity()).onLoadComplete();
    }

    @Override
    public void a(d_2<e.f.d.m_2> call, y<e.f.d.m_2> response) {
      DatiFragmentBase.this.hideLoading();
      if(response.a()) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DatiFragmentBase.this.getActivity(), R.style.CustomAlertDialog);
        View view = DatiFragmentBase.this.getLayoutInflater().inflate(R.layout.alertdialog, (ViewGroup)null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        ((TextView)view.findViewById(R.id.dialog_title)).setText("DATI SALVATI");
        ((TextView)view.findViewById(R.id.dialog_message)).setText("I dati inseriti sono stati salvati correttamente!");
        TextView okButton = (TextView)view.findViewById(R.id.dialog_single_ok);
        okButton.setText((CharSequence)"OK");
        // show() is called inline so the listener receives the displayed dialog and can dismiss it
        // after navigating.
        okButton.setOnClickListener(new SuccessDialogClickListener(this, builder.show()));
        ((TextView)view.findViewById(R.id.close_alert)).setVisibility(View.GONE);
      } else {
        DatiFragmentBase.this.showErrorDialog(response, new SaveRetryCallback(this));
      }

    }
  }
}
