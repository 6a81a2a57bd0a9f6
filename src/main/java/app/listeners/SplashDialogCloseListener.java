/*
 * Click handler on a splash dialog that dismisses it and finishes the splash activity, ending
 * startup at that screen. The activity field is typed SplashActivity but only Activity.finish is
 * called. requireNonNull fails on a missing activity before the dialog is touched, and b_2.f runs
 * from finally.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import it.daldetec.inailapp.SplashActivity;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class SplashDialogCloseListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public SplashDialogCloseListener(SplashActivity activity, AlertDialog dialog) {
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
