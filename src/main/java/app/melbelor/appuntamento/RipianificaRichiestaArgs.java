/*
 * Holds the five string arguments of the reschedule screen in a map keyed by argument name.
 * fromBundle is the only code that fills the map, checking each key and applying defaults. The
 * getters read the map back, and equals, hashCode and toString are derived from the same five
 * values, so two argument sets built from matching bundles compare equal and hash alike.
 */
package app.melbelor.appuntamento;

import android.os.Bundle;

import java.util.HashMap;


public class RipianificaRichiestaArgs {
    /**
     * Keys are idRichiesta, codiceSede, email, cellulare and servizio. After fromBundle, all five
     * are present with non-null values.
     */
    public final HashMap values;

    /**
     * Leaves the map empty, so every getter returns null until the map is filled.
     */
    public RipianificaRichiestaArgs() {
        this.values = new HashMap();
    }

    /**
     * The bundle must not be null. For each key, a present key whose value is null throws
     * IllegalArgumentException rather than being defaulted. For example, a bundle holding only
     * idRichiesta mapped to 15 gives idRichiesta 15 and empty strings for the other four.
     */
    public static RipianificaRichiestaArgs fromBundle(Bundle bundle) {
        String servizio;
        String cellulare;
        String email;
        String codiceSede;
        String idRichiesta;
        RipianificaRichiestaArgs ripianificaRichiestaArgs = new RipianificaRichiestaArgs();
        // When absent idRichiesta defaults to "0", while the other four default to "".
        bundle.setClassLoader(RipianificaRichiestaArgs.class.getClassLoader());
        if (bundle.containsKey("idRichiesta")) {
            idRichiesta = bundle.getString("idRichiesta");
            // getString alone cannot tell an absent key from one mapped to null. containsKey above
            // separates the two cases, so only an explicit null is rejected.
            if (idRichiesta == null) {
                throw new IllegalArgumentException("Argument \"idRichiesta\" is marked as non-null but was passed a null value.");
            }
        } else {
            idRichiesta = "0";
        }
        ripianificaRichiestaArgs.values.put("idRichiesta", idRichiesta);
        if (bundle.containsKey("codiceSede")) {
            codiceSede = bundle.getString("codiceSede");
            if (codiceSede == null) {
                throw new IllegalArgumentException("Argument \"codiceSede\" is marked as non-null but was passed a null value.");
            }
        } else {
            codiceSede = "";
        }
        ripianificaRichiestaArgs.values.put("codiceSede", codiceSede);
        if (bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            email = "";
        }
        ripianificaRichiestaArgs.values.put("email", email);
        if (bundle.containsKey("cellulare")) {
            cellulare = bundle.getString("cellulare");
            if (cellulare == null) {
                throw new IllegalArgumentException("Argument \"cellulare\" is marked as non-null but was passed a null value.");
            }
        } else {
            cellulare = "";
        }
        ripianificaRichiestaArgs.values.put("cellulare", cellulare);
        if (bundle.containsKey("servizio")) {
            servizio = bundle.getString("servizio");
            if (servizio == null) {
                throw new IllegalArgumentException("Argument \"servizio\" is marked as non-null but was passed a null value.");
            }
        } else {
            servizio = "";
        }
        ripianificaRichiestaArgs.values.put("servizio", servizio);
        return ripianificaRichiestaArgs;
    }

    /**
     * Like the other getters, returns null only when the key is missing, which happens for an
     * instance not built by fromBundle.
     */
    public String getCellulare() {
        return (String) this.values.get("cellulare");
    }

    public String getCodiceSede() {
        return (String) this.values.get("codiceSede");
    }

    public String getEmail() {
        return (String) this.values.get("email");
    }

    public String getIdRichiesta() {
        return (String) this.values.get("idRichiesta");
    }

    public String getServizio() {
        return (String) this.values.get("servizio");
    }

    /**
     * Folds the five hashes with multiplier 31, counting a null field as 0 and letting int
     * overflow wrap. With all five null: (0 + 31) * 31 = 961, then 961 * 31 = 29791, then 923521,
     * then 28629151, and adding 0 gives 28629151. Equal instances hold equal values, so they hash
     * alike.
     */
    public int hashCode() {
        int idRichiestaHash;
        int codiceSedeHash;
        int emailHash;
        int cellulareHash;
        int servizioHash;
        if (getIdRichiesta() != null) {
            idRichiestaHash = getIdRichiesta().hashCode();
        } else {
            idRichiestaHash = 0;
        }
        int result = (idRichiestaHash + 31) * 31;
        if (getCodiceSede() != null) {
            codiceSedeHash = getCodiceSede().hashCode();
        } else {
            codiceSedeHash = 0;
        }
        result = (result + codiceSedeHash) * 31;
        if (getEmail() != null) {
            emailHash = getEmail().hashCode();
        } else {
            emailHash = 0;
        }
        result = (result + emailHash) * 31;
        if (getCellulare() != null) {
            cellulareHash = getCellulare().hashCode();
        } else {
            cellulareHash = 0;
        }
        result = (result + cellulareHash) * 31;
        if (getServizio() != null) {
            servizioHash = getServizio().hashCode();
        } else {
            servizioHash = 0;
        }
        return result + servizioHash;
    }

    /**
     * Prints the five fields in a fixed order, for example
     * RipianificaRichiestaFragmentArgs{idRichiesta=0, ...}. A missing field prints as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("RipianificaRichiestaFragmentArgs{idRichiesta=");
        builder.append(getIdRichiesta());
        builder.append(", codiceSede=");
        builder.append(getCodiceSede());
        builder.append(", email=");
        builder.append(getEmail());
        builder.append(", cellulare=");
        builder.append(getCellulare());
        builder.append(", servizio=");
        builder.append(getServizio());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. Then, field by
     * field, key presence must match and values must be equal or both null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RipianificaRichiestaArgs ripianificaRichiestaArgs = (RipianificaRichiestaArgs) obj;
        // Presence is compared apart from value because a missing key and a key mapped to null
        // both make the getter return null, yet they are treated as different here.
        if (this.values.containsKey("idRichiesta") != ripianificaRichiestaArgs.values.containsKey("idRichiesta")) {
            return false;
        }
        if (getIdRichiesta() != null) {
            if (!getIdRichiesta().equals(ripianificaRichiestaArgs.getIdRichiesta())) {
                return false;
            }
        } else if (ripianificaRichiestaArgs.getIdRichiesta() != null) {
            return false;
        }
        if (this.values.containsKey("codiceSede") != ripianificaRichiestaArgs.values.containsKey("codiceSede")) {
            return false;
        }
        if (getCodiceSede() != null) {
            if (!getCodiceSede().equals(ripianificaRichiestaArgs.getCodiceSede())) {
                return false;
            }
        } else if (ripianificaRichiestaArgs.getCodiceSede() != null) {
            return false;
        }
        if (this.values.containsKey("email") != ripianificaRichiestaArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            if (!getEmail().equals(ripianificaRichiestaArgs.getEmail())) {
                return false;
            }
        } else if (ripianificaRichiestaArgs.getEmail() != null) {
            return false;
        }
        if (this.values.containsKey("cellulare") != ripianificaRichiestaArgs.values.containsKey("cellulare")) {
            return false;
        }
        if (getCellulare() != null) {
            if (!getCellulare().equals(ripianificaRichiestaArgs.getCellulare())) {
                return false;
            }
        } else if (ripianificaRichiestaArgs.getCellulare() != null) {
            return false;
        }
        if (this.values.containsKey("servizio") != ripianificaRichiestaArgs.values.containsKey("servizio")) {
            return false;
        }
        if (getServizio() != null) {
            if (!getServizio().equals(ripianificaRichiestaArgs.getServizio())) {
                return false;
            }
        } else if (ripianificaRichiestaArgs.getServizio() != null) {
            return false;
        }
        return true;
    }
}
