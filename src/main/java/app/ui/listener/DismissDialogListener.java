/*
 * Click handler that dismisses the AlertDialog given to its constructor.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
    AlertDialog alertDialog = this.dialog;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            alertDialog.dismiss();
        } finally {
            // In finally, so it runs even if dismiss throws.
            b_2.f(clickEvent);
        }
    }

    public DismissDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
