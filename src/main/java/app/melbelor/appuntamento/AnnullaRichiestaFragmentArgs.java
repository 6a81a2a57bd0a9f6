/*
 * Value holder for the cancel fragment's single idRichiesta argument, kept in a string-keyed map;
 * equality, hashing and the text form are all built from that one value.
 */
package app.melbelor.appuntamento;

import java.util.HashMap;

public class AnnullaRichiestaFragmentArgs {
    /**
     * Starts empty and no method here adds to it, so getIdRichiesta returns null unless other code
     * fills the map.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AnnullaRichiestaFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AnnullaRichiestaFragmentArgs annullaRichiestaFragmentArgs = (AnnullaRichiestaFragmentArgs) obj;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // are not equal.
        if (arguments.containsKey("idRichiesta") != annullaRichiestaFragmentArgs.arguments.containsKey("idRichiesta")) {
            return false;
        }
        if (getIdRichiesta() == null ? annullaRichiestaFragmentArgs.getIdRichiesta() == null : getIdRichiesta().equals(annullaRichiestaFragmentArgs.getIdRichiesta())) {
            return true;
        }
        return false;
    }

    public String getIdRichiesta() {
        return (String) arguments.get("idRichiesta");
    }

    @Override
    public int hashCode() {
        // With no idRichiesta the hash is 31 + 0 = 31. No action id is mixed in here, unlike
        // ActionDettaglioToAnnulla.
        return 31 + (getIdRichiesta() != null ? getIdRichiesta().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AnnullaRichiestaFragmentArgs{idRichiesta=" + getIdRichiesta() + "}";
    }
}
