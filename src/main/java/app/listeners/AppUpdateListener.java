/*
 * Starts the update flow through MainActivity's update manager when the result of the app-update
 * query calls for it, and the outcome returns to that activity under request code 124.
 */
package app.listeners;

import android.content.IntentSender;

import it.daldetec.inailapp.MainActivity;

import java.util.Objects;

public final class AppUpdateListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity mainActivity = this.activity;
        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        Objects.requireNonNull(mainActivity);
        // Because && binds tighter than ||, this reads as (availability 2 and type 1 allowed) or
        // availability 3, so availability 3 skips the type check.
        if (appUpdateInfo.updateAvailability() == 2 && (appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) || appUpdateInfo.updateAvailability() == 3) {
            try {
                mainActivity.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, 124);
            } catch (IntentSender.SendIntentException ex) {
                // A failed intent send is only printed.
                ex.printStackTrace();
            }
        }
    }
}
