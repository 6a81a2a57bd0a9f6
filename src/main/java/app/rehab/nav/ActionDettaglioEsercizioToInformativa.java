/*
 * Builds navigation directions that carry a category, an informative model and a read-only flag.
 * The constructor sets only categoria and informativePrivacy. isOnlyReading is read from the map
 * when present and otherwise falls back to false. getArguments writes the flag as a boolean and
 * each model as a Parcelable or Serializable. equals and hashCode go over all three arguments in
 * the same order, so instances that are equal hash alike.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionDettaglioEsercizioToInformativa implements NavDirections {
   /**
    * Keys are the argument names as strings. Values are stored as plain Objects and are cast back
    * by the getters and by getArguments.
    */
   public final HashMap arguments;

   /**
    * Neither argument is checked for null, so both keys are present after construction and either
    * value may be null.
    */
   public ActionDettaglioEsercizioToInformativa(CategoryModel categoria, InformativeModel informativePrivacy) {
      this.arguments = new HashMap();
      this.arguments.put("categoria", categoria);
      this.arguments.put("informativePrivacy", informativePrivacy);
   }

   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The flag is always written: the stored value when the key exists, otherwise false. The
      // receiving side therefore finds "isOnlyReading" in every Bundle built here.
      if (this.arguments.containsKey("isOnlyReading")) {
         // The cast needs the stored value to be a Boolean. It is then unboxed into a primitive
         // before it goes into the Bundle.
         boolean isOnlyReading = (Boolean) this.arguments.get("isOnlyReading");
         __result.putBoolean("isOnlyReading", isOnlyReading);
      } else {
         __result.putBoolean("isOnlyReading", false);
      }

      CategoryModel categoria;
      if (this.arguments.containsKey("categoria")) {
         categoria = (CategoryModel) this.arguments.get("categoria");
         // A null categoria goes to putParcelable, so the Bundle still gets the key, mapped to
         // null, instead of leaving the key out.
         if (Parcelable.class.isAssignableFrom(CategoryModel.class) || categoria == null) {
            __result.putParcelable("categoria", (Parcelable) Parcelable.class.cast(categoria));
         } else if (Serializable.class.isAssignableFrom(CategoryModel.class)) {
            __result.putSerializable("categoria", (Serializable) Serializable.class.cast(categoria));
         } else {
            throw new UnsupportedOperationException(CategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      InformativeModel informativePrivacy;
      if (this.arguments.containsKey("informativePrivacy")) {
         informativePrivacy = (InformativeModel) this.arguments.get("informativePrivacy");
         // informativePrivacy follows the same choice: Parcelable first, then Serializable,
         // otherwise an exception naming the class.
         if (Parcelable.class.isAssignableFrom(InformativeModel.class) || informativePrivacy == null) {
            __result.putParcelable("informativePrivacy", (Parcelable) Parcelable.class.cast(informativePrivacy));
         } else if (Serializable.class.isAssignableFrom(InformativeModel.class)) {
            __result.putSerializable("informativePrivacy", (Serializable) Serializable.class.cast(informativePrivacy));
         } else {
            throw new UnsupportedOperationException(InformativeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_dettaglioEsercizioFragment_to_informativaFragment;
   }

   @SuppressWarnings("unchecked")
   
   public CategoryModel getCategoria() {
      return (CategoryModel) this.arguments.get("categoria");
   }

   @SuppressWarnings("unchecked")
   public InformativeModel getInformativePrivacy() {
      return (InformativeModel) this.arguments.get("informativePrivacy");
   }

   @SuppressWarnings("unchecked")
   public boolean isOnlyReading() {
      // Boolean.TRUE.equals gives false for a missing key, a null value or Boolean.FALSE. This
      // matches the default that getArguments writes.
      return Boolean.TRUE.equals(this.arguments.get("isOnlyReading"));
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && ActionDettaglioEsercizioToInformativa.class == object.getClass()) {
         ActionDettaglioEsercizioToInformativa that = (ActionDettaglioEsercizioToInformativa) object;
         // For each argument, key presence is compared first and then the value, in the order
         // flag, category, informative model. The first difference returns false.
         if (this.arguments.containsKey("isOnlyReading") != that.arguments.containsKey("isOnlyReading")) {
             return false;
         } else if (this.isOnlyReading() != that.isOnlyReading()) {
             return false;
         } else if (this.arguments.containsKey("categoria") != that.arguments.containsKey("categoria")) {
             return false;
         } else {
            if (this.getCategoria() != null) {
               if (!this.getCategoria().equals(that.getCategoria())) {
                   return false;
               }
            } else if (that.getCategoria() != null) {
                return false;
            }

            if (this.arguments.containsKey("informativePrivacy") != that.arguments.containsKey("informativePrivacy")) {
                return false;
            } else {
               if (this.getInformativePrivacy() != null) {
                  if (!this.getInformativePrivacy().equals(that.getInformativePrivacy())) {
                      return false;
                  }
               } else if (that.getInformativePrivacy() != null) {
                   return false;
               }

                return true;
            }
         }
      } else {
          return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Uses the same order as equals: the flag as 1 or 0, then each model's hash, or 0 for null.
      // With the flag false and both models null, the result is 29791 before the last step and
      // 923521 plus the fixed constant after it.
      result = 31 * result + (this.isOnlyReading() ? 1 : 0);
      result = 31 * result + (this.getCategoria() != null ? this.getCategoria().hashCode() : 0);
      result = 31 * result + (this.getInformativePrivacy() != null ? this.getInformativePrivacy().hashCode() : 0);
      result = 31 * result + 2131296328;
      return result;
   }

   @Override
   public String toString() {
      // Prints the values the getters return, so a flag that was never stored shows as false.
      return "ActionDettaglioEsercizioFragmentToInformativaFragment(actionId=" + this.getActionId() + "){isOnlyReading=" + this.isOnlyReading() + ", categoria=" + this.getCategoria() + ", informativePrivacy=" + this.getInformativePrivacy() + "}";
   }
}
