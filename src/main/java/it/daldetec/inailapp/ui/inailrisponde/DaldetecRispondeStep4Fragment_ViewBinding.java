package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep4Fragment_ViewBinding implements Unbinder {
  /**
   * Wires btn_fine to fine() and btn_indietro to indietrostep(). target is final because the
   * anonymous listeners capture it.
   */
  public DaldetecRispondeStep4Fragment_ViewBinding(final DaldetecRispondeStep4Fragment target, View source) {
    View view;
    view = c_2.b(source, R.id.btn_fine, "method 'fine'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.fine();
      }
    });
    view = c_2.b(source, R.id.btn_indietro, "method 'indietrostep'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.indietrostep();
      }
    });
  }
}
