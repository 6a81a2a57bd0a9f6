/*
 * Reacts to a new list of modality key-value pairs for the second booking step. It sets or clears
 * an error on the modality field, hides progress and rebuilds the dropdown from the keys. The item
 * listener keeps a reference to this same list, so a click can be matched back to its entry by
 * position.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.appointments.dto.KeyValueDto;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ModalitaObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    public ModalitaObserver(AppointmentStep2Fragment appointmentStep2Fragment) {
        this.fragment = appointmentStep2Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointmentStep2Fragment appointmentStep2Fragment = this.fragment;
        List<KeyValueDto> list = (List) obj;
        Objects.requireNonNull(appointmentStep2Fragment);
        // An empty list still builds an empty adapter below, so the dropdown is both flagged and
        // emptied.
        if (list.isEmpty()) {
            appointmentStep2Fragment.binding.modalitaTil.setError("Nessuna Modalità trovata");
        } else {
            appointmentStep2Fragment.binding.modalitaTil.setError(null);
        }
        ((PrendiAppuntamentoActivity) Objects.requireNonNull(appointmentStep2Fragment.getActivity())).hideProgress();
        Context context = appointmentStep2Fragment.getContext();
        ArrayList keys = new ArrayList();
        for (KeyValueDto keyValueDto : list) {
            keys.add(keyValueDto.getKey());
        }
        // A new adapter replaces the previous one on each change, so items from an earlier list do
        // not linger.
        appointmentStep2Fragment.serviceAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, keys);
        appointmentStep2Fragment.binding.modalita.setAdapter(appointmentStep2Fragment.serviceAdapter);
        appointmentStep2Fragment.serviceAdapter.notifyDataSetChanged();
        appointmentStep2Fragment.binding.modalita.setOnItemClickListener((parent, view, position, id) ->
                AppointmentStep2Fragment.onModalityItemClick(appointmentStep2Fragment, list, parent, view, position, id));
    }
}
