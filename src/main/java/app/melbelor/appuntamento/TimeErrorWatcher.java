/*
 * Clears the error shown on the fragment's secondNote field whenever the watched text changes, so
 * a validation message vanishes as soon as the user edits. beforeTextChanged and afterTextChanged
 * do nothing.
 */
package app.melbelor.appuntamento;

import android.text.Editable;
import android.text.TextWatcher;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

public class TimeErrorWatcher implements TextWatcher {
    public final RipianificaRichiestaFragment fragment;

    public TimeErrorWatcher(RipianificaRichiestaFragment ripianificaRichiestaFragment) {
        this.fragment = ripianificaRichiestaFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.binding.secondNote.setError(null);
    }
}
