/*
 * Handles a tap on an item in the site list. It clears the error on firstNote and stores the
 * tapped Sede in the fragment's selectedSede field, between calls to a_2.f and b_2.f.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.Sede;

import java.util.List;

/**
 * Listener for sede list item clicks.
 */
public final class SedeItemClickListener implements AdapterView.OnItemClickListener {
    public final PrendiAppuntamentoStep1Fragment fragment;
    public final List<Sede> sedi;

    public SedeItemClickListener(PrendiAppuntamentoStep1Fragment fragment, List<Sede> sedi) {
        this.fragment = fragment;
        this.sedi = sedi;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
        b_2.c_2 event = b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            fragment.binding.firstNote.setError(null);
            // Position i indexes sedi directly, so the list must match the adapter's item order.
            // If get throws, b_2.f still runs from finally.
            fragment.selectedSede = sedi.get(i);
        } finally {
            b_2.f(event);
        }
    }
}
