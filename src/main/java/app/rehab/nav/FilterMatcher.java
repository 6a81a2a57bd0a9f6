/*
 * Collects into matches every FilterModel whose property value id equals that of the selected
 * filter. selected must hold a value, because Optional.get throws NoSuchElementException on an
 * empty Optional, and that happens on the first element.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.List;

@SuppressWarnings("UnclearExpression")
public final class FilterMatcher implements Consumer {
    public final Optional selected;
    public final List matches;

    public FilterMatcher(final Optional selected, final List matches) {
        this.selected = selected;
        this.matches = matches;
    }

    @Override
    public final void accept(Object t) {
        final FilterModel each = (FilterModel) t;
        if (each.getPropertyValueModel().getId() == ((FilterModel) selected.get()).getPropertyValueModel().getId()) {
            matches.add(each);
        }
    }
}
