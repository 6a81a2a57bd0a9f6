/*
 * Keeps the note save button enabled only while the note is non-empty and differs from cachedText,
 * the note last loaded or saved. Only onTextChanged acts; the other two callbacks do nothing.
 */
package app.rehab.nav;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;

@SuppressWarnings({"UnclearExpression", "Convert2Lambda"})
public class NoteTextWatcher implements TextWatcher {
    public final DettaglioEsercizioFragment fragment;

    public NoteTextWatcher(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: with cachedText "abc", typing "abcd" enables the button, and going back to
        // "abc" or clearing the field disables it.
        fragment.btnSaveNotes.setEnabled(!TextUtils.isEmpty(fragment.etNote.getText()) && !TextUtils.equals(charSequence, fragment.cachedText));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // nothing
    }
}
