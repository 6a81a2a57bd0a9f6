/*
 * Holds the arguments of the typology list screen, a single "categoria" CategoryModel, in a raw
 * map, and provides value equality, hashing and a readable string over it.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.util.HashMap;

public class ElencoTipologieArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public CategoryModel getCategoria() {
    // Returns null when the key is absent or was stored as null.
    return (CategoryModel) arguments.get("categoria");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ElencoTipologieArgs that = (ElencoTipologieArgs) object;
    // Presence is compared first, so an absent key and an explicit null are unequal, although both
    // make getCategoria() return null.
    if (arguments.containsKey("categoria") != that.arguments.containsKey("categoria")) {
      return false;
    }
    if (getCategoria() != null ? !getCategoria().equals(that.getCategoria()) : that.getCategoria() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // No action id is mixed in here; an absent or null category gives 31.
    result = 31 * result + (getCategoria() != null ? getCategoria().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ElencoTipologieFragmentArgs{"
        + "categoria=" + getCategoria()
        + "}";
  }

}
