package app.rehab.nav;

import android.widget.Toast;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;

/**
 * Handles a note save. Success records the saved text and disables the button. Failure shows an
 * error dialog.
 */
public class NoteSaveCallback implements o.f_2<l.k0> {
    public final DettaglioEsercizioFragment fragment;

    public NoteSaveCallback(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final o.d_2<l.k0> call, final o.y<l.k0> response) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
        }
        if (response.a()) {
            // With cachedText equal to the current text, NoteTextWatcher keeps the button disabled
            // until the user edits the note again.
            fragment.cachedText = fragment.etNote.getText().toString();
            fragment.btnSaveNotes.setEnabled(false);
            Toast.makeText(fragment.getContext(), "Nota modificata correttamente", Toast.LENGTH_SHORT).show();
        } else {
            fragment.homeActivity
                    .showActionDialog(fragment.getString(R.string.attenzione), fragment.getString(R.string.put_note_failed),
                            false, fragment.getString(R.string.btn_chiudi), null);
            int code = response.a.n;
        }
    }

    @Override
    public void b(final o.d_2<l.k0> call, final Throwable t) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            // The network error appears only under a BaseAuthActivity.
            fragment.homeActivity.hideProgress();
            fragment.homeActivity.showNetworkError();
        }
        t.getMessage();
    }
}
