/*
 * Handles the reply to saving the wizard's data: on success it opens ConfermaPrimoAccesso and
 * closes the host through finishSuper. Both the reply and the failure path first hide the progress
 * indicator.
 */
package app.core.base.ui.onboarding.steps;

import android.content.Intent;

import com.google.gson.JsonObject;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.ConfermaPrimoAccesso;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Once the wizard's data is saved, opens the confirmation screen and closes the wizard.
 */
public class SubmitResponseCallback implements Callback<JsonObject> {
    public final PrimoAccessoFragment fragment;

    public SubmitResponseCallback(PrimoAccessoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        BaseAuthActivity host = (BaseAuthActivity) fragment.getActivity();
        // getActivity() is null once the fragment is detached, so a late reply is dropped without
        // touching any screen.
        if (host == null) return;
        host.hideProgress();
        // Moves on only when validateOrShowError returns false; on true nothing more happens here
        // and the wizard stays open.
        if (!host.validateOrShowError(response)) {
            host.startActivity(new Intent(host, ConfermaPrimoAccesso.class));
            host.finishSuper();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        BaseAuthActivity host = (BaseAuthActivity) fragment.getActivity();
        if (host == null) return;
        host.hideProgress();
        // A transport failure only shows the generic network error; the wizard stays open.
        host.showNetworkError();
    }
}
