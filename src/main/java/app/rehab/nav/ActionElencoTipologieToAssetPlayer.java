/*
 * Packages one navigation action whose single argument is an AssetPreviewModel. The constructor
 * stores the asset in a keyed map, getArguments copies it into a Bundle, and getActionId returns
 * the action resource the navigation framework resolves. equals, hashCode and toString all read
 * the asset through getAsset, so two instances are equal when their assets are equal.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionElencoTipologieToAssetPlayer implements NavDirections {
  /**
   * Keys here are the same keys getArguments writes into the Bundle; the map is raw-typed, so
   * getAsset must cast on the way out.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
public ActionElencoTipologieToAssetPlayer(AssetPreviewModel asset) {
    // Rejecting null here means the map holds a non-null asset from construction on.
    if (asset == null) {
        throw new IllegalArgumentException("Argument \"asset\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("asset", asset);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("asset")) {
      AssetPreviewModel asset = (AssetPreviewModel) arguments.get("asset");
      // The tests look at the class, not the instance, so AssetPreviewModel's declared type alone
      // picks the branch; a null value would also go down the Parcelable arm.
      if (Parcelable.class.isAssignableFrom(AssetPreviewModel.class) || asset == null) {
        __outBundle.putParcelable("asset", Parcelable.class.cast(asset));
      } else if (Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
        __outBundle.putSerializable("asset", Serializable.class.cast(asset));
      } else {
        throw new UnsupportedOperationException(AssetPreviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_elencoTipologieFragment_to_assetPlayerFragment;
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
    if (object == null || ActionElencoTipologieToAssetPlayer.class != object.getClass()) {
        return false;
    }
    ActionElencoTipologieToAssetPlayer that = (ActionElencoTipologieToAssetPlayer) object;
    if (arguments.containsKey("asset") != that.arguments.containsKey("asset")) {
      return false;
    }
    if (getAsset() != null ? !getAsset().equals(that.getAsset()) : that.getAsset() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 and multiplying by 31 mixes the asset hash with the action id, so an equal
    // asset under another action gives a different hash.
    result = 31 * result + (getAsset() != null ? getAsset().hashCode() : 0);
    result = 31 * result + R.id.action_elencoTipologieFragment_to_assetPlayerFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionElencoTipologieFragmentToAssetPlayerFragment(actionId=" + R.id.action_elencoTipologieFragment_to_assetPlayerFragment + "){"
        + "asset=" + getAsset()
        + "}";
  }
}
