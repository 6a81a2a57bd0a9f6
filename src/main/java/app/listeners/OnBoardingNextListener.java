package app.listeners;

import android.view.View;

import it.daldetec.inailapp.OnBoardingActivity;

public final class OnBoardingNextListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnBoardingNextListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes back from the fourth step to the third.
        activity.showThirdStep();
    }
}
