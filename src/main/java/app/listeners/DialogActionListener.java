/*
 * Click handler that closes an AlertDialog and then runs a BaseAuthActivity.ActionCallback if one
 * was supplied, bracketed by a_2.e on the view and b_2.f on the Clicked event.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BaseAuthActivity.ActionCallback listener;

    public DialogActionListener(AlertDialog dialog, BaseAuthActivity.ActionCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        try {
            this.clicked(dialog, listener);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(AlertDialog dialog, BaseAuthActivity.ActionCallback listener) {
        dialog.dismiss();
        // A null callback is allowed: the dialog is still dismissed and nothing else happens.
        if (listener != null) {
            listener.onAction();
        }
    }
}
