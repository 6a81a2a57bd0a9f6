/*
 * Clears the error on the sesso input layout whenever the user picks any item from its list,
 * whatever the position. The clearing runs inside try so that b_2.f receives the ItemClicked event
 * even if it throws.
 */
package app.anagrafica.listeners;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.albedor.fragments.DatiAnagraficiFragment;

public final class DatiAnagraficiItemClickListener implements AdapterView.OnItemClickListener {
  public final DatiAnagraficiFragment fragment;

  public DatiAnagraficiItemClickListener(DatiAnagraficiFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    DatiAnagraficiFragment fragment = this.fragment;
    b_2.c_2 event = b_2.c_2.ItemClicked;
    a_2.f(view);
    try {
      fragment.binding.sessoTil.setError(null);
    } finally {
      b_2.f(event);
    }
  }
}
