/*
 * Matches objects whose CategoryModel id equals a category id held as a string.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.util.function.Predicate;

public final class CategoryIdPredicate implements Predicate<Object> {
    public final String categoryId;

    public CategoryIdPredicate(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean test(Object object) {
        String filterId = this.categoryId;
        CategoryModel categoryModel = (CategoryModel)object;
        // The string is parsed on every call, so a non-numeric id throws NumberFormatException; a
        // non-CategoryModel argument fails earlier at the cast.
        return categoryModel.getId() == Integer.parseInt(filterId);
    }
}
