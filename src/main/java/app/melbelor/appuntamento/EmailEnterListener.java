/*
 * Handles the search key on a text field of the first appointment step. Valid non-empty input
 * resets the current sede choice and starts loadSedi with the text, invalid input shows an error
 * on fieldDate, and empty input is consumed with no effect.
 */
package app.melbelor.appuntamento;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

public final class EmailEnterListener implements TextView.OnEditorActionListener {
    public final PrendiAppuntamentoStep1Fragment fragment;

    public EmailEnterListener(PrendiAppuntamentoStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PrendiAppuntamentoStep1Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Any action other than search returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = textView.getText().toString();
            // The error branch runs only when the text is non-empty and isCapValid rejects it.
            // isCapValid is still called for empty text.
            if (!(fragment.isCapValid(text) || text.length() <= 0)) {
                fragment.binding.fieldDate.setError("Formato errato");
            } else {
                if (text.length() > 0) {
                    fragment.binding.firstChoice.setText("");
                    fragment.selectedSede = null;
                    fragment.binding.fieldDate.setError(null);
                    fragment.loadSedi(text);
                }
                return true;
            }
        }
        return false;
    }
}
