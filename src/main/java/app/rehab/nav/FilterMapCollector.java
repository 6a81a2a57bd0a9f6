/*
 * Flattens filters into string entries of a shared map: each call stores a property value id under
 * "filter" plus the current counter, then advances the counter.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;

import java.util.function.Consumer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores each filter's value id under the key "filter" followed by a running index.
 */
public final class FilterMapCollector implements Consumer {

    public final AtomicInteger counter;
    
    /**
     * Raw map supplied by the caller. It receives String keys and String values, and existing
     * entries with the same keys are overwritten.
     */
    public final Map map;
    
    public FilterMapCollector(final Map map, final AtomicInteger counter) {
        this.map = map;
        this.counter = counter;
    }
    
    @Override
    public void accept(Object o) {
        FilterModel value = (FilterModel) o;
        // Example: with the counter at 0 and a value id of 42, the entry is "filter0" → "42", and
        // the counter becomes 1, so the next key is "filter1".
        this.map.put("filter" + counter.get(), String.valueOf(value.getPropertyValueModel().getId()));
        this.counter.set(counter.get() + 1);
    }
}
