/*
 * Clears the selected-as-filter flag on a PropertyValueModel. The shared stateless INSTANCE can be
 * reused, and any other type fails at the cast.
 */
package app.rehab.nav.view;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.function.Consumer;

public final class ClearFilterConsumer implements Consumer {
    public static final ClearFilterConsumer INSTANCE = new ClearFilterConsumer();

    @Override
    public final void accept(Object object) {
        ((PropertyValueModel)object).setSelectedAsFilter(false);
    }
}
