/*
 * Represents one system entry with an id, a name, a stato flag and a nested
 * SedeServiziDIsponibili, all filled by Gson from JSON.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Sistema {

    @Expose
    @SerializedName("systemId")
    public String systemId;
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("sede")
    public SedeServiziDIsponibili sede;
    /**
     * A missing stato key leaves null, not false.
     */
    @Expose
    @SerializedName("stato")
    public Boolean stato;

    /**
     * Despite its name this returns systemId, which is bound to the JSON key systemId. setCounter
     * writes the same field, so counter and systemId are one value.
     */
    public String getCounter() {
        return systemId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SedeServiziDIsponibili getSede() {
        return sede;
    }

    public Boolean getStato() {
        return stato;
    }

    public void setCounter(String counter) {
        this.systemId = counter;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSede(SedeServiziDIsponibili sede) {
        this.sede = sede;
    }

    public void setStato(Boolean stato) {
        this.stato = stato;
    }

}
