/*
 * Receives the result of the reservation delete request sent by DeleteClickListener and updates
 * the TelleRaFragment that started it. An error status shows a non-cancelable error dialog with
 * retry and close actions. A successful status shows a confirmation dialog whose OK button resets
 * the fragment to its no-reservation layout. A network failure goes to the fragment's
 * showNetworkError. Every path first hides the progress indicator that was shown before
 * enqueueing.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.tellera.listener.DialogRetryClickListener;
import app.tellera.listener.DismissAndBackListener;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.Messaggio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteResponseCallback implements Callback<Messaggio> {

    /**
     * Gives access to the fragment and to the confirmation dialog that started the delete.
     */
    public final DeleteClickListener clickListener;

    public DeleteResponseCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<Messaggio> call, Response<Messaggio> response) {
        ((BaseAuthActivity) clickListener.fragment.getActivity()).hideProgress();
        // isSuccessful is true only for HTTP status 200 to 299. Any other status, such as 404 or
        // 500, takes this branch, which leaves the confirmation dialog open beneath the error
        // dialog.
        if (!response.isSuccessful()) {
            TelleRaFragment fragment = clickListener.fragment;
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialog);
            View errorAlert = fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
            errorAlert.setBackgroundResource(android.R.color.transparent);
            errorBuilder.setView(errorAlert);
            TextView errorTitle = errorAlert.findViewById(R.id.dialog_title);
            errorTitle.setText(R.string.error_title);
            TextView errorMessage = errorAlert.findViewById(R.id.dialog_message);
            errorMessage.setText(R.string.error_text);
            TextView retry = errorAlert.findViewById(R.id.dialog_single_ok);
            retry.setText(fragment.getString(R.string.error_button));
            errorBuilder.setCancelable(false);
            AlertDialog errorDialog = errorBuilder.show();
            // The listeners are attached after show() because both need the created dialog. The
            // original call and this callback are handed to the retry listener.
            retry.setOnClickListener(new DialogRetryClickListener(fragment, errorDialog, call, this));
            TextView close = errorAlert.findViewById(R.id.close_alert);
            close.setOnClickListener(new DismissAndBackListener(fragment, errorDialog));
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.fragment.getActivity(), R.style.CustomAlertDialog);
            View alert = clickListener.fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
            alert.setBackgroundResource(android.R.color.transparent);
            builder.setView(alert);
            TextView title = alert.findViewById(R.id.dialog_title);
            title.setText("ELIMINAZIONE EFFETTUATA");
            TextView message = alert.findViewById(R.id.dialog_message);
            message.setText("Eliminazione posto in coda confermato");
            TextView ok = alert.findViewById(R.id.dialog_single_ok);
            ok.setText("OK");
            // setCancelable is not called, so this dialog stays cancelable by default; cancelling
            // it with back skips resetAfterDelete.
            final AlertDialog dialog = builder.show();
            // Captured here so the OK lambda can dismiss both this success dialog and the earlier
            // confirmation dialog.
            AlertDialog confirmDialog = clickListener.dialog;
            ok.setOnClickListener(v -> {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(v);
                try {
                    resetAfterDelete(alert, dialog, confirmDialog);
                } finally {
                    b_2.f(event);
                }
            });
            TextView back = alert.findViewById(R.id.close_alert);
            back.setVisibility(View.GONE);

        }

    }

    @Override
    public void onFailure(Call<Messaggio> call, Throwable t) {
        t.getMessage();
        ((BaseAuthActivity) clickListener.fragment.getActivity()).hideProgress();
        // Retrofit calls onFailure when no usable response arrived. The call and this callback go
        // to the fragment's showNetworkError, and the confirmation dialog is closed.
        clickListener.fragment.showNetworkError(call, this);
        clickListener.dialog.dismiss();
    }

    /**
     * Switches the fragment's root view back to the no-reservation state: the location button and
     * the location information become visible, and both reservation cards, scheduled and accepted,
     * are hidden. Clearing prenotazione and accompagnatore means a later scan click in
     * TelleRaFragment starts the scanner without reservation extras.
     */
    private void resetAfterDelete(View alert, AlertDialog dialog, AlertDialog confirmDialog) {
        TextView back = alert.findViewById(R.id.close_alert);
        back.setVisibility(View.GONE);
        View buttonSede = clickListener.fragment.rootView.findViewById(R.id.button_sede);
        buttonSede.setVisibility(View.VISIBLE);
        View button_sede_pos = clickListener.fragment.rootView.findViewById(R.id.card_appuntamento);
        button_sede_pos.setVisibility(View.GONE);
        View informazioniSede = clickListener.fragment.rootView.findViewById(R.id.informazioni_sede);
        informazioniSede.setVisibility(View.VISIBLE);
        View button_sede_pos_effettuata = clickListener.fragment.rootView.findViewById(R.id.card_accettato);
        button_sede_pos_effettuata.setVisibility(View.GONE);
        clickListener.fragment.prenotazione = false;
        clickListener.fragment.accompagnatore = false;
        dialog.dismiss();
        confirmDialog.dismiss();
    }
}
