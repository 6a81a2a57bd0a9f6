/*
 * Clears the error on the provincia input layout whenever the user picks any province from its
 * list. The clearing runs inside try so that b_2.f receives the ItemClicked event even if it
 * throws.
 */
package app.anagrafica.listeners;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.albedor.fragments.ResidenzaFragment;

public final class ResidenzaItemClickListener implements AdapterView.OnItemClickListener {
  public final ResidenzaFragment fragment;

  public ResidenzaItemClickListener(ResidenzaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    ResidenzaFragment fragment = this.fragment;
    b_2.c_2 event = b_2.c_2.ItemClicked;
    a_2.f(view);
    try {
      fragment.binding.provinciaTil.setError(null);
    } finally {
      b_2.f(event);
    }
  }
}
