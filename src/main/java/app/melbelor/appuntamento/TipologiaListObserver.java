package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import app.melbelor.model.TipologiaDto;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fills the tipologia dropdown every time a new list is emitted.
 */
public final class TipologiaListObserver implements Observer {
    public final PrendiAppuntamentoFragment2 fragment;

    public TipologiaListObserver(PrendiAppuntamentoFragment2 prendiAppuntamentoFragment2) {
        this.fragment = prendiAppuntamentoFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        PrendiAppuntamentoFragment2 fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        TextInputLayout tipologiaLayout;
        String error;
        // An empty list shows an error, but an empty adapter is still installed below, so names
        // from an earlier list do not stay in the dropdown.
        if (list.isEmpty()) {
            tipologiaLayout = fragment.binding.tipologiaLayout;
            error = "Nesuna tipologia trovata";
        } else {
            tipologiaLayout = fragment.binding.tipologiaLayout;
            error = null;
        }
        tipologiaLayout.setError(error);
        Context context = fragment.getContext();
        ArrayList names = new ArrayList<>();
        for (TipologiaDto tipologia : (List<TipologiaDto>) list) {
            names.add(tipologia.getName());
        }
        fragment.tipologiaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, names);
        fragment.binding.tipologiaInput.setAdapter(fragment.tipologiaAdapter);
        fragment.tipologiaAdapter.notifyDataSetChanged();
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideLoading();
        // The listener gets the same list the adapter was built from, so a clicked position maps
        // to the TipologiaDto at that index.
        fragment.binding.tipologiaInput.setOnItemClickListener(new TipologiaClickListener(fragment, list));
    }
}
