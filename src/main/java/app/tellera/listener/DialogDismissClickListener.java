/*
 * Closes an alert dialog and then runs back navigation on the fragment's host activity.
 * ServiceScheduleCallback attaches it to the OK button of the inactive-office warning.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

import java.util.Objects;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final SelezionaServizioFragment fragment;
    public final AlertDialog dialog;

    public DialogDismissClickListener(SelezionaServizioFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // Throws NullPointerException when no fragment was given, before the dialog is
            // dismissed.
            Objects.requireNonNull(this.fragment);
            this.dialog.dismiss();
            this.fragment.getActivity().onBackPressed();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
