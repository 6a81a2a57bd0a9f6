/*
 * Click handler that finishes the given activity and then dismisses the given dialog.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.richiesteinformazioni.AggiungiInformazioniActivity;

public final class FinishAndDismissListener implements View.OnClickListener {
    public final AggiungiInformazioniActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
    AggiungiInformazioniActivity aggiungiInformazioniActivity = this.activity;
    AlertDialog alertDialog = this.dialog;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            // finish() only schedules the activity's teardown, so the dialog can still be
            // dismissed on the next line within this same callback.
            aggiungiInformazioniActivity.finish();
            alertDialog.dismiss();
        } finally {
            // Runs even when finish or dismiss throws.
            b_2.f(clickEvent);
        }
    }

    public FinishAndDismissListener(AggiungiInformazioniActivity aggiungiInformazioniActivity, AlertDialog alertDialog) {
        this.activity = aggiungiInformazioniActivity;
        this.dialog = alertDialog;
    }
}
