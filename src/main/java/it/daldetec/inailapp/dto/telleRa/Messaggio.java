package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

/**
 * Reply of the TelleRa patch and delete calls. Callers only check the HTTP status, so no field is
 * mapped.
 */
@Keep
public class Messaggio {
}
