/*
 * NavDirections for the action_elencoTipologieFragment_to_informativaFragment action, backed by a
 * raw map of argument values. The constructor puts categoria and informativePrivacy into the map.
 * Callers may add an isOnlyReading entry directly to the map. getArguments copies the map into a
 * Bundle for the destination. The typed getters read the same map, and equals, hashCode and
 * toString are built on those getters.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionElencoTipologieToInformativa implements NavDirections {
    /**
     * Untyped and public, so a value of the wrong type under a key fails only later, when
     * getArguments or a getter casts it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker instance is never stored; it only selects this constructor. Both keys are always
     * present afterwards, and informativePrivacy is stored even when null because nothing checks
     * it.
     */
    @SuppressWarnings("unused")
    public ActionElencoTipologieToInformativa(@Nullable CategoryModel categoria,
            InformativeModel informativePrivacy, NavArgsMarker marker) {
        this.arguments.put("categoria", categoria);
        this.arguments.put("informativePrivacy", informativePrivacy);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // isOnlyReading is always written, as false when the key was never put, so the destination
        // always finds a value.
        if (arguments.containsKey("isOnlyReading")) {
            boolean isOnlyReading = (boolean) arguments.get("isOnlyReading");
            __result.putBoolean("isOnlyReading", isOnlyReading);
        } else {
            __result.putBoolean("isOnlyReading", false);
        }
        if (arguments.containsKey("categoria")) {
            CategoryModel categoria = (CategoryModel) arguments.get("categoria");
            // The branch is chosen from the declared class, not the instance. A null value always
            // goes through putParcelable, because the Serializable branch is only reached by a
            // non-null value of a non-Parcelable class.
            if (Parcelable.class.isAssignableFrom(CategoryModel.class) || categoria == null) {
                __result.putParcelable("categoria", Parcelable.class.cast(categoria));
            } else if (Serializable.class.isAssignableFrom(CategoryModel.class)) {
                __result.putSerializable("categoria", Serializable.class.cast(categoria));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable; the whole Bundle build then fails.
                throw new UnsupportedOperationException(CategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("informativePrivacy")) {
            InformativeModel informativePrivacy = (InformativeModel) arguments.get("informativePrivacy");
            // Same rule as for categoria: Parcelable class or null uses putParcelable, otherwise
            // Serializable, otherwise the exception.
            if (Parcelable.class.isAssignableFrom(InformativeModel.class) || informativePrivacy == null) {
                __result.putParcelable("informativePrivacy", Parcelable.class.cast(informativePrivacy));
            } else if (Serializable.class.isAssignableFrom(InformativeModel.class)) {
                __result.putSerializable("informativePrivacy", Serializable.class.cast(informativePrivacy));
            } else {
                throw new UnsupportedOperationException(InformativeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unused")
    public int getActionId() {
        return R.id.action_elencoTipologieFragment_to_informativaFragment;
    }

    @SuppressWarnings("unused")
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public boolean isOnlyReading() {
        // A missing key reads as false, matching the default that getArguments puts in the bundle.
        Object isOnlyReading = arguments.get("isOnlyReading");
        return isOnlyReading != null && (boolean) isOnlyReading;
    }

    @Nullable
    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public CategoryModel getCategory() {
        // Returns null both when categoria was passed as null and when the key has been removed
        // from the map.
        return (CategoryModel) arguments.get("categoria");
    }

    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public InformativeModel getInformativePrivacy() {
        return (InformativeModel) arguments.get("informativePrivacy");
    }

    @Override
    @SuppressWarnings("unused")
    @SuppressLint({"WrongConstant", "UnknownNullness", "InlinedApi"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionElencoTipologieToInformativa that = (ActionElencoTipologieToInformativa) object;
        // Each argument is compared by key presence before value. An instance with isOnlyReading
        // explicitly put as false is therefore unequal to one without the key, even though both
        // read false and produce the same Bundle.
        if (arguments.containsKey("isOnlyReading") != that.arguments.containsKey("isOnlyReading")) {
            return false;
        }
        if (isOnlyReading() != that.isOnlyReading()) {
            return false;
        }
        if (arguments.containsKey("categoria") != that.arguments.containsKey("categoria")) {
            return false;
        }
        // Null-aware comparison: two nulls match, while one null against a value does not.
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        if (arguments.containsKey("informativePrivacy") != that.arguments.containsKey("informativePrivacy")) {
            return false;
        }
        if (getInformativePrivacy() != null ? !getInformativePrivacy().equals(that.getInformativePrivacy()) : that.getInformativePrivacy() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // Key presence is ignored here, so the two instances from the equals example share a hash
        // code. With isOnlyReading true and both models null: 31+1=32, 32*31=992, 992*31=30752,
        // and finally 30752*31=953312 plus the action id.
        result = 31 * result + (isOnlyReading() ? 1 : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getInformativePrivacy() != null ? getInformativePrivacy().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        // Values come through the getters, so a missing isOnlyReading prints as false.
        return "ActionElencoTipologieFragmentToInformativaFragment(actionId=" + getActionId() + "){"
                + "isOnlyReading=" + isOnlyReading()
                +", categoria=" + getCategory()
                +", informativePrivacy=" + getInformativePrivacy()
                +"}";
    }
}
