/*
 * Click handler on the entry screen's bottom sheet that moves the user on, with the auth helper's
 * first-access flag choosing between OnBoardingActivity and MainActivity. The entry activity is
 * then finished through finishSuper and the sheet is dismissed last; b_2.f runs from finally.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import it.daldetec.inailapp.IngressoUtenteActivity;
import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.OnBoardingActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class OnboardingRedirectListener implements View.OnClickListener {
    public final IngressoUtenteActivity activity;
    public final BottomSheetDialog sheet;

    public OnboardingRedirectListener(IngressoUtenteActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        IngressoUtenteActivity activity = this.activity;
        AppCompatDialog sheet = this.sheet;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            // When isFirstAccess() returns true the onboarding screen opens; otherwise the main
            // screen opens directly.
            activity.startActivity(activity.authHelper.isFirstAccess() ? new Intent(activity, OnBoardingActivity.class) : new Intent(activity, MainActivity.class));
            activity.finishSuper();
            sheet.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
