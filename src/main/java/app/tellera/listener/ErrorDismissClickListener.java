/*
 * Handles the dismiss button of an error dialog on SelezionaServizioActivity and can also leave
 * the screen. Back is pressed once if the activity's messageId is 500 and once more if goBack is
 * set, so with both true it is pressed twice. The dialog is dismissed last.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

public final class ErrorDismissClickListener implements View.OnClickListener {
    public final SelezionaServizioActivity activity;
    public final boolean goBack;
    public final AlertDialog dialog;

    public ErrorDismissClickListener(
            SelezionaServizioActivity activity, boolean goBack, AlertDialog dialog
    ) {
        this.activity = activity;
        this.goBack = goBack;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // messageId is read when the click happens, not at construction, so a later change on
            // the activity affects this listener.
            if (this.activity.messageId == 500) {
                this.activity.onBackPressed();
            }
            if (goBack) this.activity.onBackPressed();
            dialog.dismiss();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
