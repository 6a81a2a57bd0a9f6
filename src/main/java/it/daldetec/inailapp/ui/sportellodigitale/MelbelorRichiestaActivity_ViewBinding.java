package it.daldetec.inailapp.ui.sportellodigitale;

import android.view.View;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

import it.daldetec.inailapp.R;

public class MelbelorRichiestaActivity_ViewBinding implements Unbinder {
  public MelbelorRichiestaActivity_ViewBinding(final MelbelorRichiestaActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.home, "method 'gotohome'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.gotohome();
      }
    });
    view = c_2.b(source, R.id.nuova_richiesta, "method 'gotohomeNuovarichiesta'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.gotohomeNuovarichiesta();
      }
    });
  }

  /**
   * Listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
