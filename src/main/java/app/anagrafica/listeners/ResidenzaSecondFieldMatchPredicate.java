/*
 * Predicate that is true when the tested string equals the current text of the binding's regione
 * field. The argument is cast to String, so other element types throw.
 */
package app.anagrafica.listeners;

import it.daldetec.inailapp.ui.albedor.fragments.ResidenzaFragment;

import java.util.function.Predicate;

public final class ResidenzaSecondFieldMatchPredicate implements Predicate {
  public final ResidenzaFragment fragment;

  public ResidenzaSecondFieldMatchPredicate(ResidenzaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean test(Object o) {
    ResidenzaFragment fragment = this.fragment;
    return ((String)o).equals(fragment.binding.regione.getText().toString());
  }
}
