/*
 * Fills MelbelorDigitaleActivity's four view fields by looking up each required ID in the source
 * view and casting the result to the field's type.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.chip.Chip;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class MelbelorDigitaleActivity_ViewBinding implements Unbinder {
  public MelbelorDigitaleActivity_ViewBinding(MelbelorDigitaleActivity target, View source) {
    // findRequiredView fails if the ID is absent, and castView fails if the view has a different
    // type. A layout change that drops or retypes lista_appuntamenti, prenota, prossimi or passati
    // therefore breaks here.
    target.rvRichieste = Utils.castView(Utils.findRequiredView(source, R.id.lista_appuntamenti, "field 'rvRichieste'"), R.id.lista_appuntamenti, "field 'rvRichieste'", RecyclerView.class);
    target.prenota = Utils.castView(Utils.findRequiredView(source, R.id.prenota, "field 'prenota'"), R.id.prenota, "field 'prenota'", TextView.class);
    target.prossimi = Utils.castView(Utils.findRequiredView(source, R.id.prossimi, "field 'prossimi'"), R.id.prossimi, "field 'prossimi'", Chip.class);
    target.passati = Utils.castView(Utils.findRequiredView(source, R.id.passati, "field 'passati'"), R.id.passati, "field 'passati'", Chip.class);
  }

  @Override
  public void unbind() {
  }
}
