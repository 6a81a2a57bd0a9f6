package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

/**
 * Fills btn_grande and btn_piccolo from source by id. The strings name the target fields.
 */
public class DaldetecRispondeStep3Fragment_ViewBinding implements Unbinder {
  public DaldetecRispondeStep3Fragment_ViewBinding(DaldetecRispondeStep3Fragment target, View source) {
    target.btn_grande = Utils.castView(Utils.findRequiredView(source, R.id.btn_grande, "field 'btn_grande'"), R.id.btn_grande, "field 'btn_grande'", LinearLayout.class);
    target.btn_piccolo = Utils.castView(Utils.findRequiredView(source, R.id.btn_piccolo, "field 'btn_piccolo'"), R.id.btn_piccolo, "field 'btn_piccolo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
