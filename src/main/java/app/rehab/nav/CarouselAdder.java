/*
 * Copies each CategoryTipologyModel it is given into a new CarouselModel and appends it to
 * carouselList of the fragment held by its ElencoTipologieCallback owner.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryTipologyModel;

import java.util.function.Consumer;

import java.util.ArrayList;

@SuppressWarnings("UnclearExpression")
public final class CarouselAdder implements Consumer {

    public final ElencoTipologieCallback owner;

    public CarouselAdder(ElencoTipologieCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object t) {
        CategoryTipologyModel model = (CategoryTipologyModel) t;
        // A new CarouselModel, constructed with true, is appended instead of the input; name, both
        // ids and the asset list are copied across one by one. An input of any other type fails
        // the cast above.
        CategoryTipologyModel carousel = new CarouselModel(true);
        carousel.setName(model.getName());
        carousel.setId(model.getId());
        carousel.setCategoryId(model.getCategoryId());
        carousel.setAssetList(model.getAssetList());
        ((ArrayList) owner.fragment.carouselList).add((Object) carousel);
    }
}
