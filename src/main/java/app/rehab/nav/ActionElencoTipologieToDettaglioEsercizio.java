/*
 * Packages a navigation action that carries three int arguments: a category typology id, an asset
 * id and the id of the previous fragment. The constructor boxes all three into a keyed map,
 * getArguments copies each present key into a Bundle with putInt, and the typed getters unbox them
 * again. equals compares key presence and then value for each argument in turn, and hashCode folds
 * the three values and the action id into one int.
 */
package app.rehab.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionElencoTipologieToDettaglioEsercizio implements NavDirections {
  /**
   * Values are stored as boxed Integer under the same keys that getArguments writes into the
   * Bundle.
   */
  public final HashMap arguments = new HashMap();

  public ActionElencoTipologieToDettaglioEsercizio(int categoryTypologyId, int assetId, int previousFragmentId) {
    this.arguments.put("categoryTypologyId", categoryTypologyId);
    this.arguments.put("assetId", assetId);
    this.arguments.put("previousFragmentId", previousFragmentId);
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("categoryTypologyId")) {
      // The cast and unboxing rely on the constructor having put a non-null Integer under this
      // key.
      int categoryTypologyId = (Integer) arguments.get("categoryTypologyId");
      __outBundle.putInt("categoryTypologyId", categoryTypologyId);
    }
    if (arguments.containsKey("assetId")) {
      int assetId = (Integer) arguments.get("assetId");
      __outBundle.putInt("assetId", assetId);
    }
    if (arguments.containsKey("previousFragmentId")) {
      int previousFragmentId = (Integer) arguments.get("previousFragmentId");
      __outBundle.putInt("previousFragmentId", previousFragmentId);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_elencoTipologieFragment_to_dettaglioEsercizioFragment;
  }

  public int getCategoryTypologyId() {
    // Unboxing throws NullPointerException if the key has been removed from the public map after
    // construction.
    return (Integer) arguments.get("categoryTypologyId");
  }

  public int getAssetId() {
    return (Integer) arguments.get("assetId");
  }

  public int getPreviousFragmentId() {
    return (Integer) arguments.get("previousFragmentId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionElencoTipologieToDettaglioEsercizio.class != object.getClass()) {
        return false;
    }
    ActionElencoTipologieToDettaglioEsercizio that = (ActionElencoTipologieToDettaglioEsercizio) object;
    if (arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
      return false;
    }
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
    // Worked example with ids 2, 7 and 4: 31 + 2 = 33, 33 * 31 + 7 = 1030, 1030 * 31 + 4 = 31934,
    // then 31934 * 31 plus the action id gives the hash.
    result = 31 * result + getCategoryTypologyId();
    result = 31 * result + getAssetId();
    result = 31 * result + getPreviousFragmentId();
    result = 31 * result + R.id.action_elencoTipologieFragment_to_dettaglioEsercizioFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionElencoTipologieFragmentToDettaglioEsercizioFragment(actionId=" + R.id.action_elencoTipologieFragment_to_dettaglioEsercizioFragment + "){"
        + "categoryTypologyId=" + getCategoryTypologyId()
        + ", assetId=" + getAssetId()
        + ", previousFragmentId=" + getPreviousFragmentId()
        + "}";
  }
}
