/*
 * Callback with one method for a granted outcome and one for a denial.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces;

import androidx.annotation.Keep;

@Keep
public interface PermissionGarantated {
     void permissionGarantated();
     void permissionDenied();
}
