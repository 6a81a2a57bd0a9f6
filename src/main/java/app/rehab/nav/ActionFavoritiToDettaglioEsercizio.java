/*
 * NavDirections for the action_favoritiFragment_to_dettaglioEsercizioFragment action, carrying
 * three int arguments. The constructor boxes each int into the shared map. getArguments copies
 * whichever keys are present into a Bundle with putInt. The getters unbox the values again, and
 * equals, hashCode and toString all go through those getters.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionFavoritiToDettaglioEsercizio implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * All three keys are always set, and any int is accepted, including zero or negatives. The
     * marker is not stored.
     */
    public ActionFavoritiToDettaglioEsercizio(int categoryTypologyId, int assetId, int previousFragmentId,
            FavoritiDirectionsMarker marker) {
        this.arguments.put("categoryTypologyId", categoryTypologyId);
        this.arguments.put("assetId", assetId);
        this.arguments.put("previousFragmentId", previousFragmentId);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is checked separately, so an entry removed from the public map is left out of
        // the Bundle rather than written as 0.
        if (arguments.containsKey("categoryTypologyId")) {
            // An unboxing cast: a null under this key throws NullPointerException, and a
            // non-Integer throws ClassCastException.
            int categoryTypologyId = (int) arguments.get("categoryTypologyId");
            __result.putInt("categoryTypologyId", categoryTypologyId);
        }
        if (arguments.containsKey("assetId")) {
            int assetId = (int) arguments.get("assetId");
            __result.putInt("assetId", assetId);
        }
        if (arguments.containsKey("previousFragmentId")) {
            int previousFragmentId = (int) arguments.get("previousFragmentId");
            __result.putInt("previousFragmentId", previousFragmentId);
        }
        return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unused")
    public int getActionId() {
        return R.id.action_favoritiFragment_to_dettaglioEsercizioFragment;
    }

    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public int getCategoryTypologyId() {
        // Requires the key to be present; if it is absent, unboxing null throws
        // NullPointerException.
        return (int) arguments.get("categoryTypologyId");
    }

    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public int getAssetId() {
        return (int) arguments.get("assetId");
    }

    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public int getPreviousFragmentId() {
        return (int) arguments.get("previousFragmentId");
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
        ActionFavoritiToDettaglioEsercizio that = (ActionFavoritiToDettaglioEsercizio) object;
        // Arguments are checked in constructor order, presence before value, and the first
        // mismatch returns false.
        if (arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
            return false;
        }
        if (getCategoryTypologyId() != that.getCategoryTypologyId()) {
            return false;
        }
        if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
            return false;
        }
        if (getAssetId() != that.getAssetId()) {
            return false;
        }
        if (arguments.containsKey("previousFragmentId") != that.arguments.containsKey("previousFragmentId")) {
            return false;
        }
        if (getPreviousFragmentId() != that.getPreviousFragmentId()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // Example with categoryTypologyId 2, assetId 5 and previousFragmentId 7: 31+2=33,
        // 33*31+5=1028, 1028*31+7=31875, then 31875*31=988125 plus the action id. Large values
        // wrap on int overflow, which only changes the spread of hashes.
        result = 31 * result + getCategoryTypologyId();
        result = 31 * result + getAssetId();
        result = 31 * result + getPreviousFragmentId();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        return "ActionFavoritiFragmentToDettaglioEsercizioFragment(actionId=" + getActionId() + "){"
                + "categoryTypologyId=" + getCategoryTypologyId()
                +", assetId=" + getAssetId()
                +", previousFragmentId=" + getPreviousFragmentId()
                +"}";
    }
}
