/*
 * Holds the three int arguments of the exercise detail screen in a raw map keyed by name: category
 * typology id, asset id and previous fragment id. Each getter unboxes its entry, so reading a key
 * that was never put throws NullPointerException. equals, hashCode and toString call all three
 * getters and so need every key present.
 */
package app.rehab.nav;

import java.util.HashMap;

public class DettaglioEsercizioFragmentArgs {

    public final HashMap arguments = new HashMap();

    public int getCategoryTypologyId() {
        // The Object-to-int cast unboxes through Integer; a value stored as another boxed type
        // fails with ClassCastException.
        return (int) arguments.get("categoryTypologyId");
    }

    public int getAssetId() {
        return (int) arguments.get("assetId");
    }

    public int getPreviousFragmentId() {
        return (int) arguments.get("previousFragmentId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DettaglioEsercizioFragmentArgs that = (DettaglioEsercizioFragmentArgs) o;
        if (arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId"))
            return false;
        if (getCategoryTypologyId() != that.getCategoryTypologyId()) return false;
        if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId"))
            return false;
        if (getAssetId() != that.getAssetId()) return false;
        if (arguments.containsKey("previousFragmentId") != that.arguments.containsKey("previousFragmentId"))
            return false;
        return getPreviousFragmentId() == that.getPreviousFragmentId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: ids 2, 5 and 7 give ((31+2)*31+5)*31+7 = 1028*31+7 = 31875.
        result = 31 * result + getCategoryTypologyId();
        result = 31 * result + getAssetId();
        result = 31 * result + getPreviousFragmentId();
        return result;
    }

    @Override
    public String toString() {
        return "DettaglioEsercizioFragmentArgs{" +
                "categoryTypologyId=" + getCategoryTypologyId() +
                ", assetId=" + getAssetId() +
                ", previousFragmentId=" + getPreviousFragmentId() +
                "}";
    }
}
