package app.listeners;

import android.content.IntentSender;

import it.daldetec.inailapp.MainActivity;

import java.util.Objects;

/**
 * Starts the update flow on MainActivity's updateManager when the result qualifies.
 */
public final class AppUpdateListener implements e.f.a.e.a.h.b_2 {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        MainActivity mainActivity = this.activity;
        e.f.a.e.a.a.a_2 appUpdateInfo = (e.f.a.e.a.a.a_2) result;
        Objects.requireNonNull(mainActivity);
        // By precedence this reads as (a == 2 and a(c(1)) non-null) or a == 3. The null check does
        // not apply when a is 3.
        if (appUpdateInfo.a == 2 && (appUpdateInfo.a(e.f.a.e.a.a.c_2.c(1)) != null) || appUpdateInfo.a == 3) {
            try {
                mainActivity.updateManager.b(appUpdateInfo, 1, mainActivity, 124);
            } catch (IntentSender.SendIntentException ex) {
                ex.printStackTrace();
            }
        }
    }
}
