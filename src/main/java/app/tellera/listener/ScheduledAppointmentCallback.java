/*
 * Retrofit callback that fills the appointment card of a TelleRaFragment from an Orari answer.
 * Both outcomes first hide the progress indicator of the host activity, which must be a
 * BaseAuthActivity for the cast to succeed. A transport failure or a non-2xx answer hands the call
 * and this callback to fragment.showNetworkError. A 2xx answer copies the matching entry's office
 * name, street and display name, plus the fragment's date and time, into the card views.
 */
package app.tellera.listener;

import android.view.View;
import android.widget.TextView;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.Orari;
import it.daldetec.inailapp.ui.tellera.TelleRaFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduledAppointmentCallback implements Callback<Orari> {
    public final TelleRaFragment fragment;

    public ScheduledAppointmentCallback(TelleRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Orari> call, Response<Orari> response) {
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        // An error answer shows the same dialog as a failed call, with a retry.
        if (!response.isSuccessful()) {
            fragment.showNetworkError(call, this);
            return;
        }
        // Scans every result; an entry matches when its id equals fragment.serviceId parsed as an
        // int, so a non-numeric serviceId throws NumberFormatException. No match leaves the card
        // unchanged. With several matches the last one wins: ids 2, 5, 5 with serviceId "5" end up
        // showing the third entry.
        for(int i=0; i < response.body().getResult().size(); i++ ) {
            if (response.body().getResult().get(i).getId().equals(Integer.parseInt(fragment.serviceId))) {
                View rl = fragment.rootView.findViewById(R.id.card_appuntamento);
                TextView giorno = (TextView) rl.findViewById(R.id.giorno);
                TextView id = (TextView) rl.findViewById(R.id.id_richiesta);
                TextView via = (TextView) rl.findViewById(R.id.via);
                TextView melbelor = (TextView) rl.findViewById(R.id.melbelor);
                TextView orario = (TextView) rl.findViewById(R.id.orario);
                id.setText(response.body().getResult().get(i).getSistema().getSede().getNome());
                via.setText(response.body().getResult().get(i).getSistema().getSede().getNomeFrzVia());
                // Unlike the accepted card, this card shows the entry's display name and puts the
                // fragment's date and time in separate views.
                melbelor.setText(response.body().getResult().get(i).getDisplayName());
                orario.setText(fragment.orario);
                giorno.setText(fragment.formattedDate);
            }
        }
    }

    @Override
    public void onFailure(Call<Orari> call, Throwable t) {
        t.getMessage();
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        fragment.showNetworkError(call, this);
    }
}
