/*
 * Navigation directions that carry one int, categoryId, boxed into the arguments map by the
 * constructor. getArguments unboxes it into an int Bundle entry, and equals and hashCode compare
 * and fold that same value.
 */
package app.rehab.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionRiabilitazioneHomeToFavoriti implements NavDirections {
   public final HashMap arguments;

   public ActionRiabilitazioneHomeToFavoriti(int categoryId) {
      this.arguments = new HashMap();
      // No check is made on the id, so any int, including 0 or a negative value, is stored and
      // passed on as it is.
      this.arguments.put("categoryId", categoryId);
   }

   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is set by the constructor, so the Bundle always gets it for instances built here.
      if (this.arguments.containsKey("categoryId")) {
         int categoryId = (Integer) this.arguments.get("categoryId");
         __result.putInt("categoryId", categoryId);
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_riabilitazioneAmputatiHomeFragment_to_favoritiFragment;
   }

   @SuppressWarnings("unchecked")
   public int getCategoryId() {
      return (Integer) this.arguments.get("categoryId");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionRiabilitazioneHomeToFavoriti.class == object.getClass()) {
         ActionRiabilitazioneHomeToFavoriti that = (ActionRiabilitazioneHomeToFavoriti) object;
         if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
             return false;
         } else {
             // Reached only when both sides agree on key presence. The unboxed ints are then
             // compared.
             return this.getCategoryId() == that.getCategoryId();
         }
      } else {
          return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Example: categoryId 4 gives 31*1+4=35, then 35*31=1085 plus the fixed constant.
      result = 31 * result + this.getCategoryId();
      result = 31 * result + 2131296354;
      return result;
   }

   @Override
   public String toString() {
      return "ActionRiabilitazioneAmputatiHomeFragmentToFavoritiFragment(actionId=" + this.getActionId() + "){categoryId=" + this.getCategoryId() + "}";
   }
}
