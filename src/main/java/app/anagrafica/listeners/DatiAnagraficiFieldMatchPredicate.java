/*
 * Predicate that is true when the tested string equals the current text of the binding's sesso
 * field. The argument is cast to String, so a non-String element throws ClassCastException.
 */
package app.anagrafica.listeners;

import it.daldetec.inailapp.ui.albedor.fragments.DatiAnagraficiFragment;

import java.util.function.Predicate;

public final class DatiAnagraficiFieldMatchPredicate implements Predicate {
  public final DatiAnagraficiFragment fragment;

  public DatiAnagraficiFieldMatchPredicate(DatiAnagraficiFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean test(Object o) {
    DatiAnagraficiFragment fragment = this.fragment;
    return ((String)o).equals(fragment.binding.sesso.getText().toString());
  }
}
