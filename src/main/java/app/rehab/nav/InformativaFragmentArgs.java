/*
 * Holds the three arguments of the privacy information screen in a raw map: a read-only flag, a
 * category and an information model. isOnlyReading unboxes its entry and throws
 * NullPointerException when the key is missing, and equals, hashCode and toString all call it. The
 * two object getters simply return null for a missing key.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;

import java.util.HashMap;

public class InformativaFragmentArgs {

    public final HashMap arguments = new HashMap();

    public boolean isOnlyReading() {
        // Unboxes through Boolean, so a value stored as any other type fails with
        // ClassCastException.
        return (boolean) arguments.get("isOnlyReading");
    }

    @SuppressWarnings("unchecked")
    public CategoryModel getCategory() {
        return (CategoryModel) arguments.get("categoria");
    }

    @SuppressWarnings("unchecked")
    public InformativeModel getInformativePrivacy() {
        return (InformativeModel) arguments.get("informativePrivacy");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InformativaFragmentArgs that = (InformativaFragmentArgs) o;
        if (arguments.containsKey("isOnlyReading") != that.arguments.containsKey("isOnlyReading"))
            return false;
        if (isOnlyReading() != that.isOnlyReading()) return false;
        if (arguments.containsKey("categoria") != that.arguments.containsKey("categoria"))
            return false;
        // A category mismatch ends the comparison early; null counts as equal only to null.
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null)
            return false;
        if (arguments.containsKey("informativePrivacy") != that.arguments.containsKey("informativePrivacy"))
            return false;
        return getInformativePrivacy() != null ? getInformativePrivacy().equals(that.getInformativePrivacy()) : that.getInformativePrivacy() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a true flag with a null category and a null information model gives
        // ((31+1)*31+0)*31+0 = 30752.
        result = 31 * result + (isOnlyReading() ? 1 : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getInformativePrivacy() != null ? getInformativePrivacy().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InformativaFragmentArgs{" +
                "isOnlyReading=" + isOnlyReading() +
                ", categoria=" + getCategory() +
                ", informativePrivacy=" + getInformativePrivacy() +
                "}";
    }
}
