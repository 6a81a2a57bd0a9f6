/*
 * Holds a typology id argument in a map under "categoryTypologyId", with value-based equals,
 * hashCode and toString built on that single entry.
 */
package app.rehab.nav;

import java.util.HashMap;

public class DettaglioTipologiaFragmentArgs {
   /**
    * Created empty and public, so the id must be put here as an Integer before the getter or
    * equals can unbox it.
    */
   public final HashMap arguments;

   public DettaglioTipologiaFragmentArgs() {
      this.arguments = new HashMap();
   }

   @SuppressWarnings("unchecked")
   public int getCategoryTypologyId() {
      return (Integer) this.arguments.get("categoryTypologyId");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && DettaglioTipologiaFragmentArgs.class == object.getClass()) {
         DettaglioTipologiaFragmentArgs that = (DettaglioTipologiaFragmentArgs) object;
         if (this.arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
             return false;
         } else {
             // Both sides have the same key presence here, and their unboxed ids are compared.
             return this.getCategoryTypologyId() == that.getCategoryTypologyId();
         }
      } else {
          return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Uses no extra constant, so an id of 5 hashes to 31*1+5=36.
      result = 31 * result + this.getCategoryTypologyId();
      return result;
   }

   @Override
   public String toString() {
      return "DettaglioTipologiaFragmentArgs{categoryTypologyId=" + this.getCategoryTypologyId() + "}";
   }
}
