/*
 * Predicate over map entries with String keys that matches when the fragment's current category
 * name contains the entry key, ignoring case.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.InformativaFragment;

import java.util.function.Predicate;

import java.util.Locale;
import java.util.Map;

public final class CategoryNameFilter implements Predicate {
  public final InformativaFragment fragment;

  @Override
  public final boolean test(Object obj) {
    InformativaFragment informativaFragment = this.fragment;
    Map.Entry entry = (Map.Entry) obj;
    String name = informativaFragment.category.getName();
    Locale locale = Locale.ROOT;
    // Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
    // language; for example the name "Arto Superiore" and the key "superiore" match. The category
    // name must be non-null.
    return name.toLowerCase(locale).contains(((String) entry.getKey()).toLowerCase(locale));
  }

  public CategoryNameFilter(InformativaFragment fragment) {
    this.fragment = fragment;
  }
}
