/*
 * Handles the confirm button of the delete dialog built by
 * TelleRaFragment.showDeleteConfirmDialog. It sends a delete request for the fragment's current
 * reservation and passes the reply to DeleteResponseCallback, which reads the fragment and dialog
 * fields kept here.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.dto.telleRa.Messaggio;

import retrofit2.Call;

public class DeleteClickListener implements View.OnClickListener {

    public final TelleRaFragment fragment;
    /**
     * The confirmation dialog, which DeleteResponseCallback dismisses on a network failure or
     * after a successful delete.
     */
    public final AlertDialog dialog;

    public DeleteClickListener(TelleRaFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            CloudApiManager api = CloudApiManager.getInstance(fragment.getContext());
            // The id is read when the click happens, so it is whatever the fragment holds at that
            // moment.
            String reservationId = fragment.reservationId;
            Call<Messaggio> call = api.apcitService.deleteReservation(api.getBearerToken(), reservationId);
            ((BaseAuthActivity) fragment.getActivity()).showProgress();
            call.enqueue(new DeleteResponseCallback(this));
        } finally {
            // The finally block makes b_2.f(event) run even if the request setup or the activity
            // cast throws.
            b_2.f(event);
        }
    }
}
