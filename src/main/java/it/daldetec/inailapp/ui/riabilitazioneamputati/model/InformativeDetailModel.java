/*
 * Serializable holder for a titled section, with its own order, made of entry bodies. The entry
 * list is stored and returned as the same reference, and nothing here sorts it by the entries'
 * order.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class InformativeDetailModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<InformativeDetailEntryModel> entryList;
    private int order;
    private String title;

    public List<InformativeDetailEntryModel> getEntryList() {
        return entryList;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setEntryList(List<InformativeDetailEntryModel> entryList) {
        this.entryList = entryList;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
