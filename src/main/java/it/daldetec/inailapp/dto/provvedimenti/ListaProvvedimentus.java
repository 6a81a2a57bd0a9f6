/*
 * One group in the reply list, wrapping the Provvedimentus entries found under the key
 * provvedimenti.
 */
package it.daldetec.inailapp.dto.provvedimenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ListaProvvedimentus {
    /**
     * Null when the group has no provvedimenti key; an empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName(value="provvedimenti")
    private List<Provvedimentus> provvedimenti = null;

    public List<Provvedimentus> getProvvedimenti() {
        return this.provvedimenti;
    }

    public void setProvvedimenti(List<Provvedimentus> provvedimenti) {
        this.provvedimenti = provvedimenti;
    }
}
