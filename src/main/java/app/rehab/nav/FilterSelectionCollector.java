/*
 * Consumer that collects the values marked as filters into the fragment's selectedFilters. Every
 * collected value is wrapped in a FilterModel of type RADIO, whatever property it belongs to.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.FiltriFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.function.Consumer;

/**
 * Adds every value selected as a filter to the fragment's selected filters as a radio filter.
 */
public final class FilterSelectionCollector implements Consumer {

   public final FiltriFragment fragment;
   
   public FilterSelectionCollector(final FiltriFragment fragment) {
      this.fragment = fragment;
   }

    
    @Override
    public void accept(Object o) {
      PropertyValueModel value = (PropertyValueModel) o;
      
      // The type is fixed to RADIO for every value that passes through here.
      PropertyModel.FilterType filterType = PropertyModel.FilterType.RADIO;
      
      // Unselected values are skipped, so only a value with its selected-as-filter flag set adds
      // an entry to the fragment.
      if (value.isSelectedAsFilter()) {
             
         FilterModel filter = new FilterModel(value, filterType);
         this.fragment.selectedFilters.add(filter);
      }
    }
}
