/*
 * Click handler for a bottom sheet that starts either the onboarding or the main screen, then
 * closes the sheet. It passes the view to a_2.e, then chooses the target from CloudApiManager's
 * first-access flag. b_2.f receives the Clicked event on both the normal and the failure path, and
 * any Throwable is rethrown.
 */
package home.shortcuts;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.OnBoardingActivity;
import it.daldetec.inailapp.ui.home.HomeFragment;

public final class StartAppClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    /**
     * The sheet to close once the launch has succeeded.
     */
    public final BottomSheetDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        BottomSheetDialog dialog = this.dialog;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        // The dialog is dismissed only after
        // startActivity succeeds. If it throws, the dialog stays open while b_2.f runs and the
        // error propagates.
        try {
            // isFirstAccess on the shared CloudApiManager picks the target: true starts
            // OnBoardingActivity and false starts MainActivity.
            homeFragment.startActivity(CloudApiManager.getInstance(homeFragment.getContext()).isFirstAccess()
                    ? new Intent(homeFragment.getActivity(), OnBoardingActivity.class)
                    : new Intent(homeFragment.getActivity(), MainActivity.class));
            dialog.dismiss();
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public StartAppClickListener(HomeFragment homeFragment, BottomSheetDialog dialog) {
        this.homeFragment = homeFragment;
        this.dialog = dialog;
    }
}
