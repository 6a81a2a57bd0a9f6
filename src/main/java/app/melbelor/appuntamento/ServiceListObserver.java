/*
 * Fills the service dropdown of the second appointment step when a list of ServiceDto arrives. It
 * sets or clears the "Nessun Servizio trovato" error on servizioTil and builds a fresh adapter of
 * service names. It then hides the host's progress indicator and installs a click listener that
 * hands the same list to onServiceItemClick.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import app.appointments.dto.ServiceDto;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ServiceListObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    public ServiceListObserver(AppointmentStep2Fragment prendiAppuntamentoCalendarioFragment) {
        this.fragment = prendiAppuntamentoCalendarioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointmentStep2Fragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        TextInputLayout servizioLayout;
        String error;
        if (list.isEmpty()) {
            servizioLayout = fragment.binding.servizioTil;
            error = "Nessun Servizio trovato";
        } else {
            servizioLayout = fragment.binding.servizioTil;
            error = null;
        }
        servizioLayout.setError(error);
        Context context = fragment.getContext();
        ArrayList names = new ArrayList<>();
        // Names are added in list order, so adapter position i matches list element i, which keeps
        // clicked positions aligned with the list passed to the click handler.
        for (ServiceDto service : (List<ServiceDto>) list) {
            names.add(service.getServiceName());
        }
        // Each emission replaces the adapter stored on the fragment, so the dropdown never mixes
        // entries from two lists. An empty list yields an empty dropdown.
        fragment.serviceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, names);
        fragment.binding.servizio.setAdapter(fragment.serviceAdapter);
        fragment.serviceAdapter.notifyDataSetChanged();
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        fragment.binding.servizio.setOnItemClickListener((parent, view, position, id) ->
                AppointmentStep2Fragment.onServiceItemClick(fragment, list, parent, view, position, id));
    }
}
