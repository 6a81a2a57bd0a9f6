/*
 * Click listener that jumps the onboarding activity directly to its fourth step, whichever step is
 * showing.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.OnBoardingActivity;

public final class OnBoardingSkipListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnBoardingSkipListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFourthStep();
    }
}
