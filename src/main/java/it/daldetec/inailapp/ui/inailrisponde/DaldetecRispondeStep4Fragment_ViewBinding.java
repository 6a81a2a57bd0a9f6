/*
 * Wires DaldetecRispondeStep4Fragment's finish and back buttons to its fine and indietrostep
 * methods. DebouncingOnClickListener ignores further clicks until the next pass of the main loop,
 * so a double tap does not send the request twice or move back two steps.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep4Fragment_ViewBinding implements Unbinder {
  public DaldetecRispondeStep4Fragment_ViewBinding(final DaldetecRispondeStep4Fragment target, View source) {
    View view;
    // findRequiredView throws if the button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_fine, "method 'fine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_indietro, "method 'indietrostep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.indietrostep();
      }
    });
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
