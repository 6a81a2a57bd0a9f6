package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;

import java.util.function.Predicate;

/**
 * Matches filters whose property value has the same id as the given filter's.
 */
public final class FilterMatchPredicate implements Predicate {

   public final FilterModel filter;
   
   public FilterMatchPredicate(final FilterModel filter) {
      this.filter = filter;
   }

   @Override
   public boolean test(Object o) {
      FilterModel t = (FilterModel) o;
      // Matching uses only the property value ids. Other fields and the filter type are ignored.
      return t.getPropertyValueModel().getId() == this.filter.getPropertyValueModel().getId();
   }

}
