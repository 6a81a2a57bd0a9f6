/*
 * Describes the navigation action from the amputee rehabilitation home screen to the informativa
 * screen, carrying a category, a privacy informative model and a read-only flag. The constructor
 * fills the shared arguments map. getArguments turns that map into a Bundle, and the typed
 * getters, equals, hashCode and toString all read the same map. The third constructor parameter is
 * accepted but not stored, and the constructor never puts the read-only flag, so it reads as false
 * unless an "isOnlyReading" entry is added to the public map.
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

public class ActionHomeToInformativa implements NavDirections {
  /**
   * Raw map keyed by argument name; every getter, equals, hashCode and getArguments read through
   * it, so entries added after construction change all of them.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionHomeToInformativa(CategoryModel categoria,
      InformativeModel informativePrivacy, EmptyArgsMarker directions) {
    // There is no null check, so either model may be stored as null; getArguments then writes a
    // null Parcelable under that key.
    this.arguments.put("categoria", categoria);
    this.arguments.put("informativePrivacy", informativePrivacy);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // When the flag is absent the Bundle still gets false, so the key is always present in the
    // result.
    if (arguments.containsKey("isOnlyReading")) {
      boolean isOnlyReading = (boolean) arguments.get("isOnlyReading");
      __result.putBoolean("isOnlyReading", isOnlyReading);
    } else {
      __result.putBoolean("isOnlyReading", false);
    }
    if (arguments.containsKey("categoria")) {
      CategoryModel categoria = (CategoryModel) arguments.get("categoria");
      // The branch is chosen from the declared class, not the instance: a Parcelable type goes in
      // with putParcelable, a Serializable one with putSerializable, and a null value always takes
      // the Parcelable branch because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(CategoryModel.class) || categoria == null) {
        __result.putParcelable("categoria", (Parcelable) Parcelable.class.cast(categoria));
      } else if (Serializable.class.isAssignableFrom(CategoryModel.class)) {
        __result.putSerializable("categoria", (Serializable) Serializable.class.cast(categoria));
      } else {
        throw new UnsupportedOperationException(CategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("informativePrivacy")) {
      InformativeModel informativePrivacy = (InformativeModel) arguments.get("informativePrivacy");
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
    return R.id.action_riabilitazioneAmputatiHomeFragment_to_informativaFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean isOnlyReading() {
    Object isOnlyReading = arguments.get("isOnlyReading");
    // An absent or null entry reads as false, matching the default written by getArguments.
    return isOnlyReading != null && (boolean) isOnlyReading;
  }

  @SuppressWarnings("unchecked")
  public CategoryModel getCategoria() {
    return (CategoryModel) arguments.get("categoria");
  }

  @SuppressWarnings("unchecked")
  public InformativeModel getInformativePrivacy() {
    return (InformativeModel) arguments.get("informativePrivacy");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionHomeToInformativa that = (ActionHomeToInformativa) object;
    // Key presence is compared before the values, so an action with an explicit false and one with
    // no flag are unequal even though isOnlyReading returns false for both.
    if (arguments.containsKey("isOnlyReading") != that.arguments.containsKey("isOnlyReading")) {
      return false;
    }
    if (isOnlyReading() != that.isOnlyReading()) {
      return false;
    }
    if (arguments.containsKey("categoria") != that.arguments.containsKey("categoria")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, otherwise CategoryModel.equals decides.
    if (getCategoria() != null ? !getCategoria().equals(that.getCategoria()) : that.getCategoria() != null) {
      return false;
    }
    if (arguments.containsKey("informativePrivacy") != that.arguments.containsKey("informativePrivacy")) {
      return false;
    }
    if (getInformativePrivacy() != null ? !getInformativePrivacy().equals(that.getInformativePrivacy()) : that.getInformativePrivacy() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isOnlyReading() ? 1 : 0);
    result = 31 * result + (getCategoria() != null ? getCategoria().hashCode() : 0);
    result = 31 * result + (getInformativePrivacy() != null ? getInformativePrivacy().hashCode() : 0);
    // The fixed action id is folded in last; key presence is not hashed, so actions that differ
    // only in presence share a hash and are told apart only by equals.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionRiabilitazioneAmputatiHomeFragmentToInformativaFragment(actionId=" + getActionId() + "){"
        + "isOnlyReading=" + isOnlyReading()
        + ", categoria=" + getCategoria()
        + ", informativePrivacy=" + getInformativePrivacy()
        + "}";
  }
}
