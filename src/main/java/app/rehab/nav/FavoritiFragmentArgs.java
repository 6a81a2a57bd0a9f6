/*
 * Holds a categoryId argument in a raw map and reads it through getCategoryId. equals, hashCode
 * and toString are built on that getter. Nothing in this class fills the map, so callers must put
 * categoryId before using any of these methods.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class FavoritiFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public int getCategoryId() {
        // If the key is absent or its value is null, unboxing throws NullPointerException; a
        // non-Integer value throws ClassCastException.
        return (int) arguments.get("categoryId");
    }

    @SuppressWarnings("unused")
    @SuppressLint({"WrongConstant", "UnknownNullness", "InlinedApi"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FavoritiFragmentArgs that = (FavoritiFragmentArgs) object;
        // Key presence is compared before the value, so two instances differ when only one of them
        // holds the key.
        if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
            return false;
        }
        if (getCategoryId() != that.getCategoryId()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // For example, categoryId 4 gives 31*1+4=35.
        result = 31 * result + getCategoryId();
        return result;
    }

    @SuppressWarnings("unused")
    public String toString() {
        return "FavoritiFragmentArgs{"
                + "categoryId=" + getCategoryId()
                + "}";
    }
}
