/*
 * Callback carrying the value string of a clicked list row.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces;

import androidx.annotation.Keep;

@Keep
public interface ItemClickListener {

    void onClick(String value);
}
