/*
 * Handles the search key on the step-2 postal code field. It rejects a non-empty code that isn't
 * five characters long, and for a valid code it clears the previous unit and calls loadSedi.
 */
package app.error.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep2Fragment;

public final class Step2EditorActionListener implements TextView.OnEditorActionListener {
    public final DaldetecRispondeStep2Fragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DaldetecRispondeStep2Fragment fragment = this.fragment;
        boolean handled = false;
        // Any other IME action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String cap = view.getText().toString();
            // a non-empty postal code must have exactly five characters
            if (!(cap != null && cap.length() > 0 && cap.length() == 5) && cap.length() > 0) {
                // For example, 1234 sets this error and returns false. 00100 goes to the load
                // branch and returns true, and an empty field also returns true without loading.
                fragment.richiesta_capTIL.setError("Formato errato");
            } else {
                if (cap.length() > 0) {
                    // The unit text and selectedSede are cleared before loading, so a unit from
                    // the previous code can't stay selected.
                    fragment.sp_unita.setText("");
                    fragment.selectedSede = null;
                    fragment.richiesta_capTIL.setError(null);
                    fragment.loadSedi(cap);
                }
                handled = true;
            }
        }
        return handled;
    }

    public Step2EditorActionListener(DaldetecRispondeStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
