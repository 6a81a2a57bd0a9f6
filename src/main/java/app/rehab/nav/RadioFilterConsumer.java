/*
 * Consumer that appends each FilterModel whose type is RADIO to the list supplied at construction,
 * so the caller's list is filled in place.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;

import java.util.function.Consumer;

import java.util.List;

public final class RadioFilterConsumer implements Consumer {
  public final List filters;

  @Override
  @SuppressWarnings("unchecked")
  public final void accept(Object obj) {
    List radioFilters = this.filters;
    FilterModel filter = (FilterModel) obj;
    // Matches on the name of the type constant rather than by reference; a null filter type throws
    // NullPointerException.
    if (filter.getFilterType().name().equals(PropertyModel.FilterType.RADIO.name())) {
      radioFilters.add(filter);
    }
  }

  public RadioFilterConsumer(List filters) {
    this.filters = filters;
  }
}
