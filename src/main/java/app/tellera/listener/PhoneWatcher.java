/*
 * Clears the error on the fragment's richiesta_telefonoTIL1 from onTextChanged, so a validation
 * message goes away on the first edit; the other two callbacks do nothing.
 */
package app.tellera.listener;

import android.text.Editable;
import android.text.TextWatcher;

import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

/**
 * Clears the error of the user's phone field as soon as it is edited.
 */
public class PhoneWatcher implements TextWatcher {
    public final SelezionaServizioFragment fragment;

    public PhoneWatcher(SelezionaServizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including text set in code.
        fragment.richiesta_telefonoTIL1.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
