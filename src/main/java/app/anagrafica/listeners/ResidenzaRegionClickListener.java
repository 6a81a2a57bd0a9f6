/*
 * Reacts to a region choice by disabling the province input and clearing its text, then loading
 * the provinces of the clicked region through the fragment's loadProvince.
 */
package app.anagrafica.listeners;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.ui.albedor.fragments.ResidenzaFragment;

public final class ResidenzaRegionClickListener implements AdapterView.OnItemClickListener {
  public final ResidenzaFragment fragment;

  public ResidenzaRegionClickListener(ResidenzaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    ResidenzaFragment fragment = this.fragment;
    b_2.c_2 event = b_2.c_2.ItemClicked;
    a_2.f(view);
    try {
      // A new region invalidates the chosen province until the list is reloaded
      fragment.binding.provinciaTil.setEnabled(false);
      fragment.binding.provincia.setText(null);
      // The position indexes the fragment's regioni list, so the dropdown must list regions in
      // that same order. If regioni has not loaded yet, this line throws.
      fragment.loadProvince(((Regioni.RegioneEntry)fragment.regioni.getRegioni().get(position)).getCodiceIstatRegione());
    } finally {
      b_2.f(event);
    }
  }
}
