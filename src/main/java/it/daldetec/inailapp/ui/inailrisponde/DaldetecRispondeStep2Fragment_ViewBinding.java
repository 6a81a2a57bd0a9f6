/*
 * Binds DaldetecRispondeStep2Fragment's code field, office dropdown and their two text-input
 * layouts to the layout views with matching ids. ButterKnife.bind(this, view) builds this class
 * with the fragment and the inflated root.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep2Fragment_ViewBinding implements Unbinder {
  public DaldetecRispondeStep2Fragment_ViewBinding(DaldetecRispondeStep2Fragment target, View source) {
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type; the field names are used in those messages.
    target.richiesta_cap = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_cap, "field 'richiesta_cap'"), R.id.richiesta_cap, "field 'richiesta_cap'", TextView.class);
    target.richiesta_capTIL = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_cap_til, "field 'richiesta_capTIL'"), R.id.richiesta_cap_til, "field 'richiesta_capTIL'", TextInputLayout.class);
    target.sp_unita = Utils.castView(Utils.findRequiredView(source, R.id.sp_unita, "field 'sp_unita'"), R.id.sp_unita, "field 'sp_unita'", AutoCompleteTextView.class);
    target.sp_unitaTIL = Utils.castView(Utils.findRequiredView(source, R.id.sp_unita_til, "field 'sp_unitaTIL'"), R.id.sp_unita_til, "field 'sp_unitaTIL'", TextInputLayout.class);
  }

  /**
   * Nothing is released, so the fragment's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
    // nothing to release
  }
}
