/*
 * Handles a tap on one measure: when its check flag is false it shows a one-button dialog saying
 * there is no PDF, otherwise it asks the activity to download the PDF by its id. Calls with the
 * view before and with a Clicked event after wrap the work.
 */
package app.main.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.DismissDialogClickListener2;
import app.network.api.PracticeApi;

import it.daldetec.inailapp.DettaglioRichiestaPraticaActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.provvedimenti.Provvedimentus;

/**
 * Opens the PDF of a measure, or tells that the measure has none.
 */
public final class ProvvedimentoClickListener implements View.OnClickListener {
    public final DettaglioRichiestaPraticaActivity activity;
    public final Provvedimentus provvedimento;

    public ProvvedimentoClickListener(DettaglioRichiestaPraticaActivity activity, Provvedimentus provvedimento) {
        this.activity = activity;
        this.provvedimento = provvedimento;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // A false getCheckPdf means no download is tried.
            if (!provvedimento.getCheckPdf()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_anagrafica, null);
                dialogView.setBackgroundResource(android.R.color.transparent);
                builder.setView(dialogView);
                ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.error_no_pdf_title);
                ((TextView) dialogView.findViewById(R.id.dialog_message)).setText(R.string.non_esiste_pdf);
                // builder.show() creates, shows and returns the dialog, so the OK listener gets
                // the live dialog to dismiss.
                dialogView.findViewById(R.id.dialog_single_ok).setOnClickListener(new DismissDialogClickListener2(builder.show()));
                // This return still runs the finally block, so the closing call happens on this
                // path too.
                return;
            }
            // The document type PR and the other two arguments are fixed values, the same for
            // every measure.
            activity.downloadPdf(provvedimento.getIdPdf(), PracticeApi.DocumentType.PR, 2000, "0");
        } finally {
            // Runs on every exit: after the dialog, after the download call, or if either throws.
            b_2.f(event);
        }
    }
}
