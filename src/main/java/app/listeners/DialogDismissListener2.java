/*
 * Click handler that only dismisses the dialog given at construction; b_2.f sits in finally, so it
 * runs after the dismissal even if dismiss throws.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            dialog.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
