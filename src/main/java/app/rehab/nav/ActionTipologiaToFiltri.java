/*
 * Describes the navigation action from the typology detail screen to the filters screen, carrying
 * a required TypologyResponse. The constructor rejects null and stores the response in the
 * arguments map. getArguments converts it to a Bundle entry, and getTypologyResponse, equals,
 * hashCode and toString read the same map. The second constructor parameter is accepted but not
 * stored.
 */
package app.rehab.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.TypologyResponse;

import java.io.Serializable;
import java.util.HashMap;

public class ActionTipologiaToFiltri implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionTipologiaToFiltri(TypologyResponse typologyResponse, NoArgsDirections directions) {
    // Fails at construction with IllegalArgumentException instead of storing null in the map.
    if (typologyResponse == null) {
      throw new IllegalArgumentException("Argument \"typologyResponse\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("typologyResponse", typologyResponse);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("typologyResponse")) {
      TypologyResponse typologyResponse = (TypologyResponse) arguments.get("typologyResponse");
      // The branch depends on whether the TypologyResponse class implements Parcelable or
      // Serializable. If it implements neither, the exception is thrown from getArguments on every
      // call.
      if (Parcelable.class.isAssignableFrom(TypologyResponse.class) || typologyResponse == null) {
        __result.putParcelable("typologyResponse", (Parcelable) Parcelable.class.cast(typologyResponse));
      } else if (Serializable.class.isAssignableFrom(TypologyResponse.class)) {
        __result.putSerializable("typologyResponse", (Serializable) Serializable.class.cast(typologyResponse));
      } else {
        throw new UnsupportedOperationException(TypologyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_dettaglioTipologiaFragment_to_filtriFragment;
  }

  @SuppressWarnings("unchecked")
  public TypologyResponse getTypologyResponse() {
    return (TypologyResponse) arguments.get("typologyResponse");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTipologiaToFiltri that = (ActionTipologiaToFiltri) object;
    if (arguments.containsKey("typologyResponse") != that.arguments.containsKey("typologyResponse")) {
      return false;
    }
    // The two are equal only when both hold the key and the responses are equal by
    // TypologyResponse.equals, or both values are null.
    if (getTypologyResponse() != null ? !getTypologyResponse().equals(that.getTypologyResponse()) : that.getTypologyResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTypologyResponse() != null ? getTypologyResponse().hashCode() : 0);
    // The fixed action id is folded in after the response hash, which is 0 for a null response.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDettaglioTipologiaFragmentToFiltriFragment(actionId=" + getActionId() + "){"
        + "typologyResponse=" + getTypologyResponse()
        + "}";
  }
}
