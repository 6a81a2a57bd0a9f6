/*
 * Entry screen offering sign-in, registration and guest access; IngressoUtenteActivity_ViewBinding
 * wires the buttons to accedi, registrati and prosegui. resetFragments fetches the portal checks
 * and passes their isAttivo flag to navigateAfterAccess. That method starts one of three
 * activities and then calls finishSuper. The guest button takes the same route with true, and the
 * registration button opens a bottom sheet with two registration links and a close control.
 */
package it.daldetec.inailapp;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.appcenter.analytics.Analytics;

import app.listeners.BaseAuthActivity;
import app.listeners.CredentialsRegistrationLinkListener;
import app.listeners.OnboardingRedirectListener;
import app.listeners.RegistrationLinkListener;

import it.daldetec.inailapp.dto.primoaccesso.ControlliPortale;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoFlussoActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IngressoUtenteActivity extends BaseAuthActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingresso_utente;
    }

    @OnClick(R.id.btn_registrati)
    public void registrati(){
        Analytics.trackEvent("Click registrati");
        View view = getLayoutInflater().inflate(R.layout.dialog_registazione, null);


        view.findViewById(R.id.btn_registrazione).setOnClickListener(new RegistrationLinkListener(this));
        view.findViewById(R.id.btn_credenziali).setOnClickListener(new CredentialsRegistrationLinkListener(this));

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        // setCanceledOnTouchOutside(true) also turns cancelable back on, so after these two calls
        // the sheet can be dismissed both by back and by an outside touch.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Set before setContentView and show, so the sheet opens fully expanded.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog.setContentView(view);

        // The close control gets both this activity and the dialog through
        // OnboardingRedirectListener.
        view.findViewById(R.id.close_alert).setOnClickListener(new OnboardingRedirectListener(this, dialog));
        dialog.show();
    }

    @Override
    public void resetFragments() {
        // Runs only for a signed-in account that is not the same object as melbelorAccount. The
        // portal controls are fetched, and the user is routed from them.
        if(authHelper.account != null && authHelper.account != authHelper.melbelorAccount) {
            authHelper.primaryService.getPortalChecks(authHelper.getBearerToken()).enqueue(new Callback<ControlliPortale>() {
                @Override
                public void onResponse(@NonNull Call<ControlliPortale> call, @NonNull Response<ControlliPortale> response) {

                    hideProgress();
                    // An unsuccessful response only hides progress, so the user stays on this
                    // screen with no error shown.
                    if (response.isSuccessful()) {
                        // navigateAfterAccess unboxes this flag, so the body and its isAttivo
                        // value must be non-null.
                        Boolean attivo = response.body().isAttivo();
                        navigateAfterAccess(attivo);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ControlliPortale> call, @NonNull Throwable t) {
                    hideProgress();
                    showNetworkError();
                }
            });
        }
    }

    public final void navigateAfterAccess(Boolean controllo) {
        Intent mainIntent;
        // Route: false leads to PrimoAccessoFlussoActivity whatever isFirstAccess says. True with
        // a first access leads to OnBoardingActivity. True otherwise leads to MainActivity. For
        // example true and false gives MainActivity. isFirstAccess is unboxed too, so it must be
        // non-null.
        Boolean isFirstAccess = authHelper.isFirstAccess();

        if(!controllo){
            mainIntent = new Intent(this, PrimoAccessoFlussoActivity.class);
        } else if(isFirstAccess){
            mainIntent = new Intent(this, OnBoardingActivity.class);
        }else{
            mainIntent = new Intent(this, MainActivity.class);
        }

        startActivity(mainIntent);
        finishSuper();
    }


    @OnClick(R.id.btn_prosegui_ospite)
    public void prosegui(){
        Analytics.trackEvent("Click prosegui come ospite");
        // Guests pass true, so they skip PrimoAccessoFlussoActivity and go to onboarding or the
        // main screen according to isFirstAccess.
        navigateAfterAccess(true);
    }

    @OnClick(R.id.btn_accedi)
    public void accedi() {
        login();
    }
}
