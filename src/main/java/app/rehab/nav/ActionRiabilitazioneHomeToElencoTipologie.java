/*
 * Navigation directions that carry one required CategoryModel under the key "categoria". The
 * constructor rejects null and stores the model in the shared arguments map. getArguments writes
 * it to a Bundle through whichever of Parcelable or Serializable the model class implements.
 * equals, hashCode and toString read it back through getCategoria, so instances with equal
 * categories compare equal.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionRiabilitazioneHomeToElencoTipologie implements NavDirections {
   /**
    * The single source for every member's view of the category. Because it is public, later
    * changes made through it are seen everywhere in the class.
    */
   public final HashMap arguments;

   public ActionRiabilitazioneHomeToElencoTipologie(CategoryModel categoria) {
      this.arguments = new HashMap();
      // Refusing null here means an instance built by this constructor always has a non-null
      // category under the key.
      if (categoria == null) {
         throw new IllegalArgumentException("Argument \"categoria\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("categoria", categoria);
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("categoria")) {
         CategoryModel categoria = (CategoryModel) this.arguments.get("categoria");
         // The branch depends on CategoryModel's type. A null value goes to putParcelable, because
         // casting null to any class succeeds.
         if (Parcelable.class.isAssignableFrom(CategoryModel.class) || categoria == null) {
            __result.putParcelable("categoria", (Parcelable) Parcelable.class.cast(categoria));
         } else if (Serializable.class.isAssignableFrom(CategoryModel.class)) {
            __result.putSerializable("categoria", (Serializable) Serializable.class.cast(categoria));
         } else {
            // Raised only if CategoryModel implements neither interface, since a Bundle stores
            // neither arbitrary objects nor this type without one.
            throw new UnsupportedOperationException(CategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_riabilitazioneAmputatiHomeFragment_to_elencoTipologieFragment;
   }

   
   public CategoryModel getCategoria() {
      return (CategoryModel) this.arguments.get("categoria");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionRiabilitazioneHomeToElencoTipologie.class == object.getClass()) {
         ActionRiabilitazioneHomeToElencoTipologie that = (ActionRiabilitazioneHomeToElencoTipologie) object;
         // Instances differ if only one of them has the key, even when getCategoria returns null
         // on both sides.
         if (this.arguments.containsKey("categoria") != that.arguments.containsKey("categoria")) {
             return false;
         } else {
            if (this.getCategoria() != null) {
               if (!this.getCategoria().equals(that.getCategoria())) {
                   return false;
               }
            } else if (that.getCategoria() != null) {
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
      // A category hash c gives 961 + 31*c plus the constant on the next line, wrapping on int
      // overflow. A null category counts as 0.
      result = 31 * result + (this.getCategoria() != null ? this.getCategoria().hashCode() : 0);
      result = 31 * result + 2131296353;
      return result;
   }

   @Override
   public String toString() {
      return "ActionRiabilitazioneAmputatiHomeFragmentToElencoTipologieFragment(actionId=" + this.getActionId() + "){categoria=" + this.getCategoria() + "}";
   }
}
