/*
 * Connects MelbelorRichiestaActivity's two buttons to its methods: the view with ID home calls
 * gotohome, and nuova_richiesta calls gotohomeNuovarichiesta.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class MelbelorRichiestaActivity_ViewBinding implements Unbinder {
  public MelbelorRichiestaActivity_ViewBinding(final MelbelorRichiestaActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.home, "method 'gotohome'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohome();
      }
    });
    view = Utils.findRequiredView(source, R.id.nuova_richiesta, "method 'gotohomeNuovarichiesta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohomeNuovarichiesta();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
