/*
 * Save-button handler for the e-mail screen. It calls saveData on the fragment as a
 * DatiFragmentBase, so nothing is sent unless canSave passes, and it closes with b_2.f in finally.
 */
package app.anagrafica.listeners;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.anagrafica.callbacks.DatiFragmentBase;

import it.daldetec.inailapp.ui.albedor.fragments.PostaElettronicaFragment;

public final class PostaElettronicaSaveListener implements View.OnClickListener {
  public final PostaElettronicaFragment fragment;

  public PostaElettronicaSaveListener(PostaElettronicaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    DatiFragmentBase base = this.fragment;
    b_2.c_2 event = b_2.c_2.Clicked;
    a_2.e(view);
    try {
      base.saveData();
    } finally {
      b_2.f(event);
    }
  }
}
