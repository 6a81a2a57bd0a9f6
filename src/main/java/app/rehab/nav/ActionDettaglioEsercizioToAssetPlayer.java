/*
 * Describes one navigation action, for the AndroidX Navigation library, that carries a single
 * AssetPreviewModel under the key "asset". The constructor checks the asset and stores it in the
 * arguments map. getArguments copies the asset from that map into a Bundle, and getActionId names
 * the action to follow. equals, hashCode and toString all read the same map through getAsset, so
 * two instances match when their assets are equal.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionDettaglioEsercizioToAssetPlayer implements NavDirections {
   /**
    * Public and final, but its contents can still change: entries put here by other code after
    * construction are read by getArguments, equals and hashCode.
    */
   public final HashMap arguments;

   public ActionDettaglioEsercizioToAssetPlayer(AssetPreviewModel asset) {
      this.arguments = new HashMap();
      // A null asset is refused here, so every instance built by this constructor starts with the
      // key present and a non-null value.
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
         // The class, not the instance, decides which Bundle method is used. A null value takes
         // the Parcelable branch because casting null succeeds and a Bundle stores null under the
         // key.
         if (Parcelable.class.isAssignableFrom(AssetPreviewModel.class) || asset == null) {
            __result.putParcelable("asset", (Parcelable) Parcelable.class.cast(asset));
         } else if (Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
            __result.putSerializable("asset", (Serializable) Serializable.class.cast(asset));
         } else {
            // Reached only when AssetPreviewModel is neither Parcelable nor Serializable, since a
            // Bundle cannot hold an arbitrary object.
            throw new UnsupportedOperationException(AssetPreviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_dettaglioEsercizioFragment_to_assetPlayerFragment;
   }

   
   public AssetPreviewModel getAsset() {
      return (AssetPreviewModel) this.arguments.get("asset");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionDettaglioEsercizioToAssetPlayer.class == object.getClass()) {
         ActionDettaglioEsercizioToAssetPlayer that = (ActionDettaglioEsercizioToAssetPlayer) object;
         // If the key is present on one side and missing on the other, the result is false, even
         // though getAsset would return null for the missing side.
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
      // Starting from 1, each step multiplies by 31 and adds the next part. An asset hash h gives
      // 961 + 31*h plus the fixed constant added next, and the int sum wraps on overflow.
      result = 31 * result + (this.getAsset() != null ? this.getAsset().hashCode() : 0);
      result = 31 * result + 2131296327;
      return result;
   }

   @Override
   public String toString() {
      return "ActionDettaglioEsercizioFragmentToAssetPlayerFragment(actionId=" + this.getActionId() + "){asset=" + this.getAsset() + "}";
   }
}
