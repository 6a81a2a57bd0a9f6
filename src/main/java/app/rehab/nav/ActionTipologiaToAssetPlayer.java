/*
 * Describes the navigation action from the typology detail screen to the asset player, carrying
 * one required asset preview model. The constructor rejects null and stores the asset in the
 * arguments map. getArguments converts that map to a Bundle, and getAsset, equals, hashCode and
 * toString read the same map. The second constructor parameter is accepted but not stored.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionTipologiaToAssetPlayer implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionTipologiaToAssetPlayer(AssetPreviewModel asset, NoArgsDirections directions) {
    // Rejecting null here means getAsset returns non-null for any instance built through this
    // constructor, as long as the public map is not changed later.
    if (asset == null) {
      throw new IllegalArgumentException("Argument \"asset\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("asset", asset);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("asset")) {
      AssetPreviewModel asset = (AssetPreviewModel) arguments.get("asset");
      // The storage path is picked from the declared class: Parcelable first, then Serializable.
      // If the class is neither, an UnsupportedOperationException is thrown when the Bundle is
      // built, not when the action is created.
      if (Parcelable.class.isAssignableFrom(AssetPreviewModel.class) || asset == null) {
        __result.putParcelable("asset", (Parcelable) Parcelable.class.cast(asset));
      } else if (Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
        __result.putSerializable("asset", (Serializable) Serializable.class.cast(asset));
      } else {
        throw new UnsupportedOperationException(AssetPreviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_dettaglioTipologiaFragment_to_assetPlayerFragment;
  }

  @SuppressWarnings("unchecked")
  public AssetPreviewModel getAsset() {
    return (AssetPreviewModel) arguments.get("asset");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTipologiaToAssetPlayer that = (ActionTipologiaToAssetPlayer) object;
    if (arguments.containsKey("asset") != that.arguments.containsKey("asset")) {
      return false;
    }
    // Two nulls count as equal; otherwise AssetPreviewModel.equals decides.
    if (getAsset() != null ? !getAsset().equals(that.getAsset()) : that.getAsset() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAsset() != null ? getAsset().hashCode() : 0);
    // Folds the asset hash and the fixed action id with the 31 multiplier; an asset hashing to 0
    // gives 31*31 plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDettaglioTipologiaFragmentToAssetPlayerFragment(actionId=" + getActionId() + "){"
        + "asset=" + getAsset()
        + "}";
  }
}
