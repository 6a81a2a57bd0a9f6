/*
 * Describes the navigation action from the detail screen to the reschedule screen, with up to five
 * string arguments kept in a map: idRichiesta, codiceSede, email, cellulare and servizio.
 * getArguments turns the map into a Bundle and gives a default to every key that was never put,
 * while the getters return null for such keys. equals and hashCode use the same five values in the
 * same order, so two directions with equal arguments match. The map is public, and no setter is
 * defined here.
 */
package app.melbelor.appuntamento;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import it.daldetec.inailapp.R;

import java.util.HashMap;

public class DettaglioToRipianificaArgs implements NavDirections {
    /**
     * Maps argument names to String values. A key that is present may still map to null, and
     * getArguments copies that null into the Bundle; only absent keys get defaults.
     */
    public final HashMap arguments;

    public DettaglioToRipianificaArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The EmptyNavArgs parameter is not read, so this builds the same empty map as the no-argument
     * constructor.
     */
    public DettaglioToRipianificaArgs(EmptyNavArgs emptyArgs) {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The default for idRichiesta is "0", while the other four keys default to the empty
        // string.
        if (this.arguments.containsKey("idRichiesta")) {
            result.putString("idRichiesta", (String) this.arguments.get("idRichiesta"));
        } else {
            result.putString("idRichiesta", "0");
        }
        if (this.arguments.containsKey("codiceSede")) {
            result.putString("codiceSede", (String) this.arguments.get("codiceSede"));
        } else {
            result.putString("codiceSede", "");
        }
        if (this.arguments.containsKey("email")) {
            result.putString("email", (String) this.arguments.get("email"));
        } else {
            result.putString("email", "");
        }
        if (this.arguments.containsKey("cellulare")) {
            result.putString("cellulare", (String) this.arguments.get("cellulare"));
        } else {
            result.putString("cellulare", "");
        }
        if (this.arguments.containsKey("servizio")) {
            result.putString("servizio", (String) this.arguments.get("servizio"));
        } else {
            result.putString("servizio", "");
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_dettaglio_to_ripianifica;
    }

    public String getCellulare() {
        return (String) this.arguments.get("cellulare");
    }

    public String getCodiceSede() {
        return (String) this.arguments.get("codiceSede");
    }

    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    /**
     * Two directions are equal only when, for each of the five keys, both maps agree on whether
     * the key is present and on the stored value, or both values are null. Presence counts: a map
     * holding codiceSede as null and a map without that key differ, although both getters return
     * null.
     */
    @Override
    public boolean equals(Object other) {
        boolean areEqual;
        String otherIdRichiesta;
        String otherCodiceSede;
        String otherEmail;
        String otherCellulare;
        if (this == other) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (areEqual) {
            return true;
        }
        if (other == null || DettaglioToRipianificaArgs.class != other.getClass()) {
            return false;
        }
        DettaglioToRipianificaArgs that = (DettaglioToRipianificaArgs) other;
        // The keys are checked one at a time in a fixed order, and the method returns false at the
        // first mismatch in presence or value.
        if (this.arguments.containsKey("idRichiesta") != that.arguments.containsKey("idRichiesta")) {
            return false;
        }
        if (getIdRichiesta() == null) {
            otherIdRichiesta = that.getIdRichiesta();
        } else {
            otherIdRichiesta = that.getIdRichiesta();
        }
        if (getIdRichiesta() != null) {
            if (!getIdRichiesta().equals(otherIdRichiesta)) {
                return false;
            }
        } else if (otherIdRichiesta != null) {
            return false;
        }
        if (this.arguments.containsKey("codiceSede") != that.arguments.containsKey("codiceSede")) {
            return false;
        }
        if (getCodiceSede() == null) {
            otherCodiceSede = that.getCodiceSede();
        } else {
            otherCodiceSede = that.getCodiceSede();
        }
        if (getCodiceSede() != null) {
            if (!getCodiceSede().equals(otherCodiceSede)) {
                return false;
            }
        } else if (otherCodiceSede != null) {
            return false;
        }
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null) {
            otherEmail = that.getEmail();
        } else {
            otherEmail = that.getEmail();
        }
        if (getEmail() != null) {
            if (!getEmail().equals(otherEmail)) {
                return false;
            }
        } else if (otherEmail != null) {
            return false;
        }
        if (this.arguments.containsKey("cellulare") != that.arguments.containsKey("cellulare")) {
            return false;
        }
        if (getCellulare() == null) {
            otherCellulare = that.getCellulare();
        } else {
            otherCellulare = that.getCellulare();
        }
        if (getCellulare() != null) {
            if (!getCellulare().equals(otherCellulare)) {
                return false;
            }
        } else if (otherCellulare != null) {
            return false;
        }
        if (this.arguments.containsKey("servizio") != that.arguments.containsKey("servizio")) {
            return false;
        }
        // The last key decides the result directly instead of falling through to a final true.
        if (getServizio() == null) {
            return that.getServizio() == null;
        } else {
            return getServizio().equals(that.getServizio());
        }
    }

    public String getIdRichiesta() {
        return (String) this.arguments.get("idRichiesta");
    }

    public String getServizio() {
        return (String) this.arguments.get("servizio");
    }

    /**
     * For each key in the same order as equals, the getter's hash (0 for null) is added to the
     * running value, which is then multiplied by 31; a fixed constant is added at the end.
     * Presence is not hashed, so directions that differ only in null versus absent get equal
     * hashes, which the hash contract allows.
     */
    @Override
    public int hashCode() {
        int idRichiestaHashCode;
        int codiceSedeHashCode;
        int emailHashCode;
        int cellulareHashCode;
        int servizioHashCode;
        // With all five values null, the running value reaches 31 to the sixth power, 887503681,
        // before the constant is added, and that sum passes the int range and wraps.
        int result = 1 * 31;
        if (getIdRichiesta() != null) {
            idRichiestaHashCode = getIdRichiesta().hashCode();
        } else {
            idRichiestaHashCode = 0;
        }
        int result2 = (result + idRichiestaHashCode) * 31;
        if (getCodiceSede() == null) {
            codiceSedeHashCode = 0;
        } else {
            codiceSedeHashCode = getCodiceSede().hashCode();
        }
        int result3 = (result2 + codiceSedeHashCode) * 31;
        if (getEmail() == null) {
            emailHashCode = 0;
        } else {
            emailHashCode = getEmail().hashCode();
        }
        int result4 = (result3 + emailHashCode) * 31;
        if (getCellulare() == null) {
            cellulareHashCode = 0;
        } else {
            cellulareHashCode = getCellulare().hashCode();
        }
        int result5 = (result4 + cellulareHashCode) * 31;
        if (getServizio() != null) {
            servizioHashCode = getServizio().hashCode();
        } else {
            servizioHashCode = 0;
        }
        return (result5 + servizioHashCode) * 31 + 2131296333;
    }

    /**
     * Prints the action id as its integer resource value, then each getter's value, with null
     * shown as "null".
     */
    @Override
    public String toString() {
        return "ActionDettaglioToRipianifica(actionId=" + R.id.action_dettaglio_to_ripianifica + "){idRichiesta=" + getIdRichiesta() + ", codiceSede=" + getCodiceSede() + ", email=" + getEmail() + ", cellulare=" + getCellulare() + ", servizio=" + getServizio() + "}";
    }
}
