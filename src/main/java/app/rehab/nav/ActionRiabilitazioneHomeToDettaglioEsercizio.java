/*
 * Navigation directions that carry three int arguments: a category typology id, an asset id and a
 * previous fragment id. The constructor boxes each int into the map under its own name.
 * getArguments copies every present entry into the Bundle as an int, and each getter unboxes it
 * again. equals checks each argument's key presence and value in turn, and hashCode folds the
 * three ints together with the multiplier 31.
 */
package app.rehab.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionRiabilitazioneHomeToDettaglioEsercizio implements NavDirections {
   /**
    * Holds boxed Integers under "categoryTypologyId", "assetId" and "previousFragmentId". It is
    * public, so other code can replace the values.
    */
   public final HashMap arguments;

   /**
    * No range check is made: zero and negative ids are stored as given and pass through to the
    * Bundle unchanged.
    */
   public ActionRiabilitazioneHomeToDettaglioEsercizio(int categoryTypologyId, int assetId, int previousFragmentId) {
      this.arguments = new HashMap();
      this.arguments.put("categoryTypologyId", categoryTypologyId);
      this.arguments.put("assetId", assetId);
      this.arguments.put("previousFragmentId", previousFragmentId);
   }

   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only when present. After construction all three are present, so the
      // Bundle receives three int entries.
      if (this.arguments.containsKey("categoryTypologyId")) {
         // The value is cast to Integer and then unboxed. Any other type put into the map under
         // this key would throw ClassCastException here.
         int categoryTypologyId = (Integer) this.arguments.get("categoryTypologyId");
         __result.putInt("categoryTypologyId", categoryTypologyId);
      }

      if (this.arguments.containsKey("assetId")) {
         int assetId = (Integer) this.arguments.get("assetId");
         __result.putInt("assetId", assetId);
      }

      if (this.arguments.containsKey("previousFragmentId")) {
         int previousFragmentId = (Integer) this.arguments.get("previousFragmentId");
         __result.putInt("previousFragmentId", previousFragmentId);
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_riabilitazioneAmputatiHomeFragment_to_dettaglioEsercizioFragment;
   }

   @SuppressWarnings("unchecked")
   public int getCategoryTypologyId() {
      // Reads and unboxes the stored Integer directly, so the key must hold an Integer for this
      // call to return.
      return (Integer) this.arguments.get("categoryTypologyId");
   }

   @SuppressWarnings("unchecked")
   public int getAssetId() {
      return (Integer) this.arguments.get("assetId");
   }

   @SuppressWarnings("unchecked")
   public int getPreviousFragmentId() {
      return (Integer) this.arguments.get("previousFragmentId");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionRiabilitazioneHomeToDettaglioEsercizio.class == object.getClass()) {
         ActionRiabilitazioneHomeToDettaglioEsercizio that = (ActionRiabilitazioneHomeToDettaglioEsercizio) object;
         // Arguments are checked in constructor order, and within each one presence comes before
         // value. The previousFragmentId comparison gives the final result.
         if (this.arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
             return false;
         } else if (this.getCategoryTypologyId() != that.getCategoryTypologyId()) {
             return false;
         } else if (this.arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
             return false;
         } else if (this.getAssetId() != that.getAssetId()) {
             return false;
         } else if (this.arguments.containsKey("previousFragmentId") != that.arguments.containsKey("previousFragmentId")) {
             return false;
         } else {
             return this.getPreviousFragmentId() == that.getPreviousFragmentId();
         }
      } else {
          return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Example: ids 2, 7 and 0 give 31+2=33, then 33*31+7=1030, then 1030*31+0=31930. The last
      // step gives 31930*31 plus the fixed constant.
      result = 31 * result + this.getCategoryTypologyId();
      result = 31 * result + this.getAssetId();
      result = 31 * result + this.getPreviousFragmentId();
      result = 31 * result + 2131296351;
      return result;
   }

   @Override
   public String toString() {
      return "ActionRiabilitazioneAmputatiHomeFragmentToDettaglioEsercizioFragment(actionId=" + this.getActionId() + "){categoryTypologyId=" + this.getCategoryTypologyId() + ", assetId=" + this.getAssetId() + ", previousFragmentId=" + this.getPreviousFragmentId() + "}";
   }
}
