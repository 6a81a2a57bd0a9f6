/*
 * Fills the tipologia dropdown of the first appointment step when a list of TeamDto arrives. It
 * sets or clears an error on textNote and builds a fresh adapter of team names, stored as
 * modalitaAdapter. It then hides the host's progress indicator and installs a
 * PrendiAppuntamentoItemClickListener on textChoice.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import app.appointments.dto.TeamDto;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TipologiaListObserver implements Observer {
    public final PrendiAppuntamentoStep1Fragment fragment;

    public TipologiaListObserver(PrendiAppuntamentoStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PrendiAppuntamentoStep1Fragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        TextInputLayout tipologiaLayout;
        String error;
        // An empty list still goes through the rest of the method: the dropdown gets an empty
        // adapter and progress is hidden, while the error tells the user why.
        if (list.isEmpty()) {
            tipologiaLayout = fragment.binding.textNote;
            error = "Nesuna tipologia trovata";
        } else {
            tipologiaLayout = fragment.binding.textNote;
            error = null;
        }
        tipologiaLayout.setError(error);
        Context context = fragment.getContext();
        ArrayList names = new ArrayList<>();
        for (TeamDto tipologia : (List<TeamDto>) list) {
            names.add(tipologia.getName());
        }
        // Each emission replaces the stored adapter, so entries from an earlier list are not kept.
        fragment.modalitaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, names);
        fragment.binding.textChoice.setAdapter(fragment.modalitaAdapter);
        fragment.modalitaAdapter.notifyDataSetChanged();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so requireNonNull fails here with
        // NullPointerException before the cast to PrendiAppuntamentoActivity.
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        // The listener gets the same list the adapter was built from, so a clicked position maps
        // to the TeamDto at that index.
        fragment.binding.textChoice.setOnItemClickListener(new PrendiAppuntamentoItemClickListener(fragment, list));
    }
}
