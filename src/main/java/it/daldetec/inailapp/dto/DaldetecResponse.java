package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

/**
 * Common base of the practice, payment and CU responses. Nothing reads a member of it, so none is
 * mapped here.
 */
@Keep
public class DaldetecResponse {
}
