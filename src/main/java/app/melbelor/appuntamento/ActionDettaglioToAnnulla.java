/*
 * Navigation directions for the action_dettaglio_to_annulla action, with one optional string
 * argument, idRichiesta, held in a map. Both constructors start with an empty map, and no method
 * here adds to it. So getIdRichiesta returns null and getArguments sends "0" unless other code
 * fills args.
 */
package app.melbelor.appuntamento;

import android.os.Bundle;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class ActionDettaglioToAnnulla implements androidx.navigation.NavDirections {
    public final HashMap args;

    /**
     * The EmptyNavArgs parameter is ignored, so the result matches one built with the no-argument
     * constructor.
     */
    public ActionDettaglioToAnnulla(EmptyNavArgs emptyNavArgs) {
        this.args = new HashMap();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDettaglioToAnnulla.class != obj.getClass()) {
            return false;
        }
        ActionDettaglioToAnnulla actionDettaglioToAnnulla = (ActionDettaglioToAnnulla) obj;
        // Key presence is compared first, so a map with idRichiesta mapped to null differs from
        // one without the key, even though getIdRichiesta returns null for both.
        if (args.containsKey("idRichiesta") != actionDettaglioToAnnulla.args.containsKey("idRichiesta")) {
            return false;
        }
        if (getIdRichiesta() == null ? actionDettaglioToAnnulla.getIdRichiesta() == null : getIdRichiesta().equals(actionDettaglioToAnnulla.getIdRichiesta())) {
            return getActionId() == actionDettaglioToAnnulla.getActionId();
        }
        return false;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return R.id.action_dettaglio_to_annulla;
    }

    public String getIdRichiesta() {
        return (String) args.get("idRichiesta");
    }

    @Override
    public int hashCode() {
        // Worked number: with no idRichiesta the hash is (0 + 31) * 31 + actionId, that is 961 +
        // actionId.
        return ((getIdRichiesta() != null ? getIdRichiesta().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public String toString() {
        return "ActionDettaglioToAnnulla(actionId=" + getActionId() + "){idRichiesta=" + getIdRichiesta() + "}";
    }

    public ActionDettaglioToAnnulla() {
        this.args = new HashMap();
    }

    // Arguments for the destination; idRichiesta defaults to "0"
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always written, so the destination always finds a string here.
        bundle.putString("idRichiesta", args.containsKey("idRichiesta") ? (String) args.get("idRichiesta") : "0");
        return bundle;
    }
}
