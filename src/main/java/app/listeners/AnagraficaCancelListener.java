/*
 * Click handler for the profile screen that closes an AlertDialog and then ends its
 * AnagraficaUtenteActivity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.AnagraficaUtenteActivity;

public final class AnagraficaCancelListener implements View.OnClickListener {
    public final AnagraficaUtenteActivity activity;
    public final AlertDialog dialog;

    public AnagraficaCancelListener(AnagraficaUtenteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The view is passed to a_2.e before the handler runs, and b_2.f gets the Clicked event in
     * finally, so it is called even when dismiss or finish throws.
     */
    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        try {
            this.clicked(activity, dialog);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(AnagraficaUtenteActivity activity, AlertDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
