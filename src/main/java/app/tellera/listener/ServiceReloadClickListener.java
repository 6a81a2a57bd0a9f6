/*
 * Click handler on the service selection screen that forwards every click to the fragment's
 * toggleNoCompanion. The call is wrapped by the same a_2.e and b_2.f calls the other click
 * listeners use.
 */
package app.tellera.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

public final class ServiceReloadClickListener implements View.OnClickListener {
  public final SelezionaServizioFragment fragment;

  public ServiceReloadClickListener(SelezionaServizioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    SelezionaServizioFragment fragment = this.fragment;
    b_2.c_2 event = b_2.c_2.Clicked;
    a_2.e(view);
    // The finally block makes b_2.f run with the event even when toggleNoCompanion throws.
    try {
      fragment.toggleNoCompanion();
    } finally {
      b_2.f(event);
    }
  }
}
