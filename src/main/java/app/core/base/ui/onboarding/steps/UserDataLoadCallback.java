/*
 * Receives the citizen's data for the first-access wizard, stores it on the fragment and then
 * shows the current step. Errors and failures stop at the host's error display.
 */
package app.core.base.ui.onboarding.steps;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the citizen's data for the wizard's steps, then shows the first step.
 */
public class UserDataLoadCallback implements Callback<UserData> {
    public final PrimoAccessoFragment fragment;

    public UserDataLoadCallback(PrimoAccessoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<UserData> call, Response<UserData> response) {
        BaseAuthActivity host = (BaseAuthActivity) fragment.getActivity();
        // A detached fragment has no activity, so the reply is ignored.
        if (host == null) return;
        host.hideProgress();
        if (!host.validateOrShowError(response)) {
            // The body is stored before showCurrentStep runs, so that call already finds it on
            // fragment.userData.
            fragment.userData = response.body();
            PrimoAccessoFragment.showCurrentStep(fragment);
        }
    }

    @Override
    public void onFailure(Call<UserData> call, Throwable t) {
        BaseAuthActivity host = (BaseAuthActivity) fragment.getActivity();
        if (host == null) return;
        host.hideProgress();
        host.showNetworkError();
    }
}
