/*
 * Navigation directions that carry one required AssetPreviewModel, kept under "asset" in a map
 * that every other member reads. Building an instance validates and stores the asset. getArguments
 * turns the map entry into a Parcelable or Serializable Bundle entry for the action that
 * getActionId returns. Equality and hashing depend only on the asset, plus a fixed per-class
 * constant in the hash.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionRiabilitazioneHomeToAssetPlayer implements NavDirections {
   /**
    * Exposed publicly, so entries added to the map later are picked up by getArguments, getAsset,
    * equals and hashCode.
    */
   public final HashMap arguments;

   public ActionRiabilitazioneHomeToAssetPlayer(AssetPreviewModel asset) {
      this.arguments = new HashMap();
      // The null check makes the "asset" key present with a non-null value for any instance made
      // through this constructor.
      if (asset == null) {
         throw new IllegalArgumentException("Argument \"asset\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("asset", asset);
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("asset")) {
         AssetPreviewModel asset = (AssetPreviewModel) this.arguments.get("asset");
         // Chooses the Bundle method from AssetPreviewModel's declared interfaces. A null value
         // falls into the Parcelable branch, where casting null succeeds.
         if (Parcelable.class.isAssignableFrom(AssetPreviewModel.class) || asset == null) {
            __result.putParcelable("asset", (Parcelable) Parcelable.class.cast(asset));
         } else if (Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
            __result.putSerializable("asset", (Serializable) Serializable.class.cast(asset));
         } else {
            // Thrown only when the model class implements neither Parcelable nor Serializable, as
            // Bundle has no way to store it.
            throw new UnsupportedOperationException(AssetPreviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_riabilitazioneAmputatiHomeFragment_to_assetPlayerFragment;
   }

   
   public AssetPreviewModel getAsset() {
      return (AssetPreviewModel) this.arguments.get("asset");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionRiabilitazioneHomeToAssetPlayer.class == object.getClass()) {
         ActionRiabilitazioneHomeToAssetPlayer that = (ActionRiabilitazioneHomeToAssetPlayer) object;
         // Presence of the key is compared before the values. A missing key against a present null
         // counts as different.
         if (this.arguments.containsKey("asset") != that.arguments.containsKey("asset")) {
             return false;
         } else {
            if (this.getAsset() != null) {
               if (!this.getAsset().equals(that.getAsset())) {
                   return false;
               }
            } else if (that.getAsset() != null) {
                return false;
            }

             return true;
         }
      } else {
          return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // With asset hash h this gives 31*(31 + h) plus the fixed constant on the next line. A null
      // asset contributes 0, giving 961 plus the constant, and the int arithmetic wraps on
      // overflow.
      result = 31 * result + (this.getAsset() != null ? this.getAsset().hashCode() : 0);
      result = 31 * result + 2131296350;
      return result;
   }

   @Override
   public String toString() {
      return "ActionRiabilitazioneAmputatiHomeFragmentToAssetPlayerFragment(actionId=" + this.getActionId() + "){asset=" + this.getAsset() + "}";
   }
}
