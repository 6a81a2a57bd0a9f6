/*
 * Describes the navigation action from the typology detail screen to the exercise detail screen,
 * carrying three int arguments: a category typology id, an asset id and the id of the previous
 * fragment. The constructor boxes all three into the arguments map. getArguments copies each
 * present entry into a Bundle with putInt, and the getters unbox them back. The last constructor
 * parameter is accepted but not stored.
 */
package app.rehab.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionTipologiaToEsercizio implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionTipologiaToEsercizio(int categoryTypologyId, int assetId, int previousFragmentId,
      NoArgsDirections directions) {
    // The ints are autoboxed to Integer here; the (int) casts in the getters unbox them, so they
    // rely on every key being present, which this constructor ensures.
    this.arguments.put("categoryTypologyId", categoryTypologyId);
    this.arguments.put("assetId", assetId);
    this.arguments.put("previousFragmentId", previousFragmentId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only when present; a missing key is left out of the Bundle rather than
    // written as 0.
    if (arguments.containsKey("categoryTypologyId")) {
      int categoryTypologyId = (int) arguments.get("categoryTypologyId");
      __result.putInt("categoryTypologyId", categoryTypologyId);
    }
    if (arguments.containsKey("assetId")) {
      int assetId = (int) arguments.get("assetId");
      __result.putInt("assetId", assetId);
    }
    if (arguments.containsKey("previousFragmentId")) {
      int previousFragmentId = (int) arguments.get("previousFragmentId");
      __result.putInt("previousFragmentId", previousFragmentId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_dettaglioTipologiaFragment_to_dettaglioEsercizioFragment;
  }

  @SuppressWarnings("unchecked")
  public int getCategoryTypologyId() {
    return (int) arguments.get("categoryTypologyId");
  }

  @SuppressWarnings("unchecked")
  public int getAssetId() {
    return (int) arguments.get("assetId");
  }

  @SuppressWarnings("unchecked")
  public int getPreviousFragmentId() {
    return (int) arguments.get("previousFragmentId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTipologiaToEsercizio that = (ActionTipologiaToEsercizio) object;
    if (arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
      return false;
    }
    // Plain int comparison after the presence check; for example two actions with id 3 and both
    // keys present compare equal on this argument.
    if (getCategoryTypologyId() != that.getCategoryTypologyId()) {
      return false;
    }
    if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
      return false;
    }
    if (getAssetId() != that.getAssetId()) {
      return false;
    }
    if (arguments.containsKey("previousFragmentId") != that.arguments.containsKey("previousFragmentId")) {
      return false;
    }
    if (getPreviousFragmentId() != that.getPreviousFragmentId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getCategoryTypologyId();
    result = 31 * result + getAssetId();
    result = 31 * result + getPreviousFragmentId();
    // Worked example: ids 2, 5 and 7 give ((1*31+2)*31+5)*31+7 = 31875, and the result is then
    // 31875*31 plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDettaglioTipologiaFragmentToDettaglioEsercizioFragment(actionId=" + getActionId() + "){"
        + "categoryTypologyId=" + getCategoryTypologyId()
        + ", assetId=" + getAssetId()
        + ", previousFragmentId=" + getPreviousFragmentId()
        + "}";
  }
}
