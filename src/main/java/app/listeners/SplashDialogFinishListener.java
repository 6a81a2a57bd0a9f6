/*
 * Dismisses the splash dialog and then finishes the splash activity, the same steps as the close
 * handler. A null activity makes requireNonNull throw before the dialog is dismissed, and the
 * finally block runs b_2.f whether or not the click body completes.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import it.daldetec.inailapp.SplashActivity;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class SplashDialogFinishListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public SplashDialogFinishListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(activity);
            dialog.dismiss();
            activity.finish();
        } finally {
            b_2.f(event);
        }
    }
}
