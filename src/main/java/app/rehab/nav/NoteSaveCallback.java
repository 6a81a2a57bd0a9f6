/*
 * Handles the response to saving the note on the exercise detail screen. On success the current
 * note text becomes cachedText and the save button is disabled, and NoteTextWatcher enables it
 * again once the text differs from that value. An error response opens a dialog, and a transport
 * failure reports a network error.
 */
package app.rehab.nav;

import android.widget.Toast;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;

public class NoteSaveCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final DettaglioEsercizioFragment fragment;

    public NoteSaveCallback(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final retrofit2.Call<okhttp3.ResponseBody> call, final retrofit2.Response<okhttp3.ResponseBody> response) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
        }
        if (response.isSuccessful()) {
            // cachedText becomes the baseline NoteTextWatcher compares against, so the button
            // stays disabled until the text changes again.
            fragment.cachedText = fragment.etNote.getText().toString();
            fragment.btnSaveNotes.setEnabled(false);
            Toast.makeText(fragment.getContext(), "Nota modificata correttamente", Toast.LENGTH_SHORT).show();
        } else {
            fragment.homeActivity
                    .showActionDialog(fragment.getString(R.string.attenzione), fragment.getString(R.string.put_note_failed),
                            false, fragment.getString(R.string.btn_chiudi), null);
            int code = response.raw().code();
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<okhttp3.ResponseBody> call, final Throwable t) {
        // Progress hiding and the network error both depend on a BaseAuthActivity host; any other
        // host gets no visible feedback.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
            fragment.homeActivity.showNetworkError();
        }
        t.getMessage();
    }
}
