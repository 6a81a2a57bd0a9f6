/*
 * Defines one navigation action that carries a single required category argument to the typology
 * list screen. The category is kept in a map under the key "categoria" and packed into a Bundle
 * when the navigation library calls getArguments. The constructor rejects null, so an instance
 * fresh from the constructor holds a non-null category, and it never reads its second parameter.
 * getActionId returns a fixed resource id, while equals, hashCode and toString all read the same
 * map entry.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionInformativaFragmentToElencoTipologieFragment implements androidx.navigation.NavDirections {
    /**
     * Raw map keyed by argument name; getCategory casts whatever is stored under "categoria", so
     * anything else put there fails with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ActionInformativaFragmentToElencoTipologieFragment(CategoryModel categoria, EmptyArgs emptyArgs) {
        if (categoria == null) {
            throw new IllegalArgumentException("Argument \"categoria\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("categoria", categoria);
    }

    public CategoryModel getCategory() {
        return (CategoryModel) arguments.get("categoria");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActionInformativaFragmentToElencoTipologieFragment that = (ActionInformativaFragmentToElencoTipologieFragment) o;
        // Two instances differ if only one of them has the key at all, before the values are
        // compared.
        if (arguments.containsKey("categoria") != that.arguments.containsKey("categoria"))
            return false;
        return getCategory() != null ? getCategory().equals(that.getCategory()) : that.getCategory() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        // The action id is the same constant for every instance, so it shifts every hash equally.
        // For a null category the hash is 31*(31*1+0)+id = 961+id.
        result = 31 * result + R.id.action_informativaFragment_to_elencoTipologieFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionInformativaFragmentToElencoTipologieFragment(actionId=" + R.id.action_informativaFragment_to_elencoTipologieFragment + "){" +
                "categoria=" + getCategory() +
                "}";
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("categoria")) {
            CategoryModel categoria = (CategoryModel) arguments.get("categoria");
            // This tests the CategoryModel class, not the stored value. If the class is
            // Parcelable, every value goes through putParcelable, and a null value also takes this
            // branch so the key is still written, holding null.
            if (Parcelable.class.isAssignableFrom(CategoryModel.class) || categoria == null) {
                result.putParcelable("categoria", (Parcelable) Parcelable.class.cast(categoria));
            } else if (Serializable.class.isAssignableFrom(CategoryModel.class)) {
                result.putSerializable("categoria", (Serializable) Serializable.class.cast(categoria));
            } else {
                // Reached only for a non-null value whose class implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(CategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_informativaFragment_to_elencoTipologieFragment;
    }

}
