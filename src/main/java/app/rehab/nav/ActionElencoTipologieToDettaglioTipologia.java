/*
 * Packages a navigation action with one int argument, a category typology id. The constructor
 * fills a keyed map, getArguments copies the value into a Bundle with putInt, and
 * getCategoryTypologyId reads it back.
 */
package app.rehab.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionElencoTipologieToDettaglioTipologia implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionElencoTipologieToDettaglioTipologia(int categoryTypologyId) {
    this.arguments.put("categoryTypologyId", categoryTypologyId);
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("categoryTypologyId")) {
      // The constructor always stores this key, so the unboxing meets a null only if the public
      // map was changed afterwards.
      int categoryTypologyId = (Integer) arguments.get("categoryTypologyId");
      __outBundle.putInt("categoryTypologyId", categoryTypologyId);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_elencoTipologieFragment_to_dettaglioTipologiaFragment;
  }

  public int getCategoryTypologyId() {
    return (Integer) arguments.get("categoryTypologyId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionElencoTipologieToDettaglioTipologia.class != object.getClass()) {
        return false;
    }
    ActionElencoTipologieToDettaglioTipologia that = (ActionElencoTipologieToDettaglioTipologia) object;
    if (arguments.containsKey("categoryTypologyId") != that.arguments.containsKey("categoryTypologyId")) {
      return false;
    }
    // Once both sides agree on key presence, equality depends only on the id value.
    if (getCategoryTypologyId() != that.getCategoryTypologyId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For categoryTypologyId 5: 31 * 1 + 5 = 36, then 36 * 31 = 1116, plus the action id, gives
    // the hash.
    result = 31 * result + getCategoryTypologyId();
    result = 31 * result + R.id.action_elencoTipologieFragment_to_dettaglioTipologiaFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionElencoTipologieFragmentToDettaglioTipologiaFragment(actionId=" + R.id.action_elencoTipologieFragment_to_dettaglioTipologiaFragment + "){"
        + "categoryTypologyId=" + getCategoryTypologyId()
        + "}";
  }
}
