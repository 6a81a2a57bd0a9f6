/*
 * Observer for the first booking step that loads a list of Sede into the firstChoice dropdown. It
 * enables the inputs, sets an error on fieldDate when the list is empty and clears it otherwise,
 * then hides progress. It builds a fresh adapter of contact descriptions, preselects the entry
 * when there is exactly one, and installs a SedeItemClickListener over the same list.
 */
package app.melbelor.appuntamento;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.network.api.ApiUtils;

import it.daldetec.inailapp.dto.Sede;
import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.List;
import java.util.Objects;

public final class PrendiAppuntamentoSediObserver implements Observer {
    public final PrendiAppuntamentoStep1Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PrendiAppuntamentoStep1Fragment fragment = this.fragment;
        List<Sede> list = (List) obj;
        fragment.binding.firstChoice.setEnabled(true);
        fragment.binding.firstNote.setEnabled(true);
        // An empty list still gets an empty adapter and a listener below; only the error text
        // marks it.
        if (list.isEmpty()) {
            fragment.binding.fieldDate.setError("Nesuna unità trovata");
        } else {
            fragment.binding.fieldDate.setError(null);
        }
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        // Each update replaces any earlier adapter; its rows come from
        // ApiUtils.getContactDescriptions applied to the received list.
        fragment.sedeAdapter = new ArrayAdapter(fragment.getContext(), android.R.layout.simple_dropdown_item_1line, ApiUtils.getContactDescriptions(list));
        fragment.binding.firstChoice.setAdapter(fragment.sedeAdapter);
        fragment.sedeAdapter.notifyDataSetChanged();
        // With exactly one sede it is written into the field and stored as selectedSede without a
        // click. With more than one, selectedSede is left as it was until the user picks.
        if (list.size() == 1) {
            fragment.binding.firstNote.setError(null);
            fragment.binding.firstChoice.setText(list.get(0).getContatto().getDescrizione());
            fragment.selectedSede = list.get(0);
        }
        // The listener receives the same list instance the adapter's rows were built from.
        fragment.binding.firstChoice.setOnItemClickListener(new SedeItemClickListener(fragment, list));
    }

    public PrendiAppuntamentoSediObserver(PrendiAppuntamentoStep1Fragment fragment) {
        this.fragment = fragment;
    }
}
