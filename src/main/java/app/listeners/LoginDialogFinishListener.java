/*
 * Dismisses the dialog passed at construction and then finishes the host activity, the same steps
 * as the cancel handler. A null host makes requireNonNull throw before the dialog is touched; the
 * finally block runs b_2.f in every case.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class LoginDialogFinishListener implements View.OnClickListener {
    public final BaseAuthActivity host;
    public final AlertDialog dialog;

    public LoginDialogFinishListener(BaseAuthActivity host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BaseAuthActivity host = this.host;
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(host);
            dialog.dismiss();
            host.finish();
        } finally {
            b_2.f(event);
        }
    }
}
