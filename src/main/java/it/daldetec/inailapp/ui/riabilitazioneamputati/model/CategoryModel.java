/*
 * Serializable holder for one category: name, description, image, type, order, enabled and
 * favourite flags, two acknowledgment flags and a list of informative entries. It holds data only,
 * with no logic beyond its accessors.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CategoryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean acknowledgment;
    private String description;
    private boolean enabled;
    /**
     * The class gives this flag a getter but no setter.
     */
    private boolean hasAFavourite;
    private int id;
    private String image;
    private ArrayList<InformativeModel> informative;
    /**
     * Pinned to the JSON key isAcknowledgmentPresent. Under Jackson's bean naming, the is-getter
     * and the setter alone would name the property acknowledgmentPresent.
     */
    @JsonProperty("isAcknowledgmentPresent")
    private boolean isAcknowledgmentPresent;
    private String name;
    /**
     * A boxed Integer, so it stays null until it is set or read from data, while setOrder takes an
     * int. Callers that unbox getOrder() must handle null.
     */
    private Integer order;
    private int type;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<InformativeModel> getInformative() {
        return informative;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public boolean isAcknowledgment() {
        return acknowledgment;
    }

    public boolean isAcknowledgmentPresent() {
        return isAcknowledgmentPresent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasAFavourite() {
        return hasAFavourite;
    }

    public void setAcknowledgment(boolean acknowledgment) {
        this.acknowledgment = acknowledgment;
    }

    public void setAcknowledgmentPresent(boolean acknowledgmentPresent) {
        isAcknowledgmentPresent = acknowledgmentPresent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInformative(ArrayList<InformativeModel> informative) {
        this.informative = informative;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }
}
