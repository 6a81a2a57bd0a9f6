/*
 * Callback through which accordion children report a value chosen as a filter, with the caller
 * tagging it CHECK or RADIO.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

@Keep
public interface FilterSelected {

    void setProperty(PropertyModel.FilterType filterType, PropertyValueModel property);
}
