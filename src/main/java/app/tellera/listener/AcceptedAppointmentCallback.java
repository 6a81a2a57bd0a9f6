/*
 * Retrofit callback that fills the accepted-appointment card of a TelleRaFragment from an Orari
 * answer. Both outcomes first hide the progress indicator of the host activity, which must be a
 * BaseAuthActivity for the cast to succeed. A transport failure or a non-2xx answer hands the call
 * and this callback to fragment.showNetworkError. A 2xx answer copies the matching entry's office
 * name and street, plus the fragment's own code, date and time fields, into the card views.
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

public class AcceptedAppointmentCallback implements Callback<Orari> {
    public final TelleRaFragment fragment;

    public AcceptedAppointmentCallback(TelleRaFragment fragment) {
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
        // as it was. With several matches each one overwrites the same views and the last wins:
        // ids 4, 9, 9 with serviceId "9" end up showing the third entry.
        for(int i=0; i < response.body().getResult().size(); i++ ) {
            if (response.body().getResult().get(i).getId().equals(Integer.parseInt(fragment.serviceId))) {
                View rl = fragment.rootView.findViewById(R.id.card_accettato);
                TextView id = (TextView) rl.findViewById(R.id.id_richiesta);
                TextView via = (TextView) rl.findViewById(R.id.via);
                TextView codice_coda = (TextView) rl.findViewById(R.id.codice_coda);
                TextView giorno_orario = (TextView) rl.findViewById(R.id.giorno_orario);
                id.setText(response.body().getResult().get(i).getSistema().getSede().getNome());
                via.setText(response.body().getResult().get(i).getSistema().getSede().getNomeFrzVia());
                codice_coda.setText(fragment.codFisCut);
                // Date and time share one view, joined by " - ".
                giorno_orario.setText(fragment.formattedDate + " - " + fragment.orario);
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
