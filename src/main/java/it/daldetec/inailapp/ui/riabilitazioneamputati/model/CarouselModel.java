/*
 * Carousel entry that extends CategoryTipologyModel with one flag, set only in the constructor and
 * read through isEnabledVediTutti.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

@Keep
public class CarouselModel extends CategoryTipologyModel {

    private boolean enabledVediTutti;

    public CarouselModel(boolean enabledVediTutti) {
        this.enabledVediTutti = enabledVediTutti;
    }

    public boolean isEnabledVediTutti() {
        return enabledVediTutti;
    }

}
