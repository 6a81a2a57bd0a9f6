/*
 * Hides the soft keyboard and takes focus away from the note field whenever the view it is
 * attached to is touched.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;

public final class DettaglioTouchListener implements View.OnTouchListener {
    public final DettaglioEsercizioFragment fragment;

    public DettaglioTouchListener(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent e) {
        fragment.homeActivity.closeKeyboard(v);
        fragment.etNote.clearFocus();

        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
