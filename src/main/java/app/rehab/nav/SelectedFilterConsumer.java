/*
 * Consumer that collects the property values marked as selected into the fragment's
 * selectedFilters, each wrapped in a FilterModel of type CHECK.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.FiltriFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.function.Consumer;

public final class SelectedFilterConsumer implements Consumer {
  public final FiltriFragment fragment;

  @Override
  public final void accept(Object obj) {
    FiltriFragment filtriFragment = this.fragment;
    PropertyValueModel value = (PropertyValueModel) obj;
    PropertyModel.FilterType type = PropertyModel.FilterType.CHECK;
    // Unselected values are skipped. Every added entry is tagged CHECK whatever property it came
    // from, and values are appended with no duplicate check.
    if (value.isSelectedAsFilter()) {
      filtriFragment.selectedFilters.add(new FilterModel(value, type));
    }
  }

  public SelectedFilterConsumer(FiltriFragment fragment) {
    this.fragment = fragment;
  }
}
