/*
 * Observer for the reschedule screen that fills the firstChoice dropdown with the code of each
 * received CodeNamePair and installs a RipianificaItemClickListener over the same list. An empty
 * list sets an error on firstNote, otherwise the error is cleared. Progress is hidden once through
 * BaseAuthActivity and again through MelbelorDettaglioActivity.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.listeners.BaseAuthActivity;
import app.appointments.model.CodeNamePair;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RipianificaModalitaObserver implements Observer {
    public final RipianificaRichiestaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        RipianificaRichiestaFragment fragment = this.fragment;
        List<CodeNamePair> list = (List) obj;
        Objects.requireNonNull(fragment);
        // An empty list still gets an empty adapter and a listener below; only the error text
        // marks it.
        if (list.isEmpty()) {
            fragment.binding.firstNote.setError("Nessuna Modalità trovata");
        } else {
            fragment.binding.firstNote.setError(null);
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        Context context = fragment.getContext();
        ArrayList codes = new ArrayList();
        // Rows show codes, while the click listener stores the name at the same position: a pair
        // with code "A" and name "B" is shown as A and stored as B.
        for (CodeNamePair codeNamePair : list) {
            codes.add(codeNamePair.code);
        }
        // Each update replaces any earlier adapter. Rows keep the list's order, which
        // RipianificaItemClickListener relies on to map a position back to its pair.
        fragment.modalitaAdapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, codes);
        fragment.binding.firstChoice.setAdapter(fragment.modalitaAdapter);
        fragment.modalitaAdapter.notifyDataSetChanged();
        fragment.binding.firstChoice.setOnItemClickListener(new RipianificaItemClickListener(fragment, list));
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
    }

    public RipianificaModalitaObserver(RipianificaRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}
