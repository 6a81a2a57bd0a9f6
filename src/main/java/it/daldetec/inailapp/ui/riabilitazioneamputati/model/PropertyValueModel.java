/*
 * Serializable holder for one selectable value of a property: an id, a display order, the text and
 * a selectedAsFilter flag.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PropertyValueModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int order;
    /**
     * Defaults to false. The radio accordion clears it on every value and then sets it on the
     * clicked one.
     */
    private boolean selectedAsFilter;
    private String value;


    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectedAsFilter() {
        return selectedAsFilter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelectedAsFilter(boolean selectedAsFilter) {
        this.selectedAsFilter = selectedAsFilter;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
