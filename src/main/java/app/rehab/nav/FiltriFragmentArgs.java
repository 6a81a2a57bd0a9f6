/*
 * Holds the filter screen's single argument, a TypologyResponse stored under "typologyResponse" in
 * a raw map. Equality requires both instances to agree on whether the key exists and on its value.
 * hashCode starts from 1, so an absent or null response hashes to 31.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.TypologyResponse;

import java.util.HashMap;

public class FiltriFragmentArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public TypologyResponse getTypologyResponse() {
        // Returns null when the key is absent; a value of another type fails the cast with
        // ClassCastException.
        return (TypologyResponse) arguments.get("typologyResponse");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FiltriFragmentArgs that = (FiltriFragmentArgs) o;
        if (arguments.containsKey("typologyResponse") != that.arguments.containsKey("typologyResponse")) return false;
        return getTypologyResponse() != null ? getTypologyResponse().equals(that.getTypologyResponse()) : that.getTypologyResponse() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTypologyResponse() != null ? getTypologyResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FiltriFragmentArgs{" +
                "typologyResponse=" + getTypologyResponse() +
                "}";
    }
}
