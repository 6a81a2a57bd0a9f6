/*
 * NavDirections for the action_favoritiFragment_to_assetPlayerFragment action, carrying one
 * required AssetPreviewModel under the key asset. The constructor rejects null and stores the
 * value in the map. getArguments copies it into a Bundle as a Parcelable or Serializable,
 * depending on the model class. equals, hashCode and toString read the value through getAsset.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionFavoritiToAssetPlayer implements NavDirections {
    /**
     * Public, so the single asset entry can be replaced or removed after construction, and the
     * constructor's check no longer covers it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker only selects this constructor and is not kept. The null check runs before the map
     * is touched, so a failed construction leaves no entry.
     */
    @SuppressWarnings("unused")
    public ActionFavoritiToAssetPlayer(@NonNull AssetPreviewModel asset, FavoritiDirectionsMarker marker) {
        if (asset == null) {
            throw new IllegalArgumentException("Argument \"asset\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("asset", asset);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("asset")) {
            AssetPreviewModel asset = (AssetPreviewModel) arguments.get("asset");
            // After the constructor's check the value is non-null unless the map was changed. The
            // choice then rests on whether AssetPreviewModel is Parcelable, then Serializable;
            // otherwise UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(AssetPreviewModel.class) || asset == null) {
                __result.putParcelable("asset", Parcelable.class.cast(asset));
            } else if (Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
                __result.putSerializable("asset", Serializable.class.cast(asset));
            } else {
                throw new UnsupportedOperationException(AssetPreviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unused")
    public int getActionId() {
        return R.id.action_favoritiFragment_to_assetPlayerFragment;
    }

    @NonNull
    @SuppressWarnings({"WrongConstant", "unused"})
    @SuppressLint({"WrongConstant", "UnknownNullness"})
    public AssetPreviewModel getAsset() {
        // The non-null promise rests on the constructor's check; if a caller puts null under asset
        // or removes the key through the map, this returns null.
        return (AssetPreviewModel) arguments.get("asset");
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
        ActionFavoritiToAssetPlayer that = (ActionFavoritiToAssetPlayer) object;
        // Key presence is compared first, then the value with null-aware equals. The action id is
        // not compared because it is fixed for the class.
        if (arguments.containsKey("asset") != that.arguments.containsKey("asset")) {
            return false;
        }
        if (getAsset() != null ? !getAsset().equals(that.getAsset()) : that.getAsset() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // For a null asset the sum is 31*1+0=31, then 31*31=961 plus the action id.
        result = 31 * result + (getAsset() != null ? getAsset().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        return "ActionFavoritiFragmentToAssetPlayerFragment(actionId=" + getActionId() + "){"
                + "asset=" + getAsset()
                + "}";
    }
}
