package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

/**
 * Reply of the privacy-notice call. Nothing reads its content, so no field is mapped.
 */
@Keep
public class Informativa {
}
