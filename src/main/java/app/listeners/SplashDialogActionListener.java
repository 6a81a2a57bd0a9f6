/*
 * Click handler on a splash dialog that dismisses it and then has the splash activity run its root
 * checks, so startup goes on past the dialog. requireNonNull throws before either step when no
 * activity was given, and b_2.f runs from finally.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import it.daldetec.inailapp.SplashActivity;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class SplashDialogActionListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public SplashDialogActionListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SplashActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(activity);
            dialog.dismiss();
            activity.runRootChecks();
        } finally {
            b_2.f(event);
        }
    }
}
