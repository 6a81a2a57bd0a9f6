/*
 * Serializable holder for one text body and its position within an informative detail, with only
 * getters and setters. An unset order reads as 0.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InformativeDetailEntryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;

    private int order;


    public String getBody() {
        return body;
    }

    public int getOrder() {
        return order;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
