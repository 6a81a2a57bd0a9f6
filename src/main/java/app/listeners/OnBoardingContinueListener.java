/*
 * Click handler for the onboarding's final continue action. It marks first access as done in the
 * shared preferences, then opens the main screen and closes onboarding.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.OnBoardingActivity;

public final class OnBoardingContinueListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnBoardingContinueListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = CloudApiManager.getInstance(activity).preferences.edit();
        editor.putBoolean("FIRST_ACCESS", false);
        // apply writes asynchronously, but the in-memory preferences already hold the new value.
        editor.apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing keeps onboarding out of the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }
}
