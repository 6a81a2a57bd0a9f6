/*
 * Text input field that blocks range selection and long clicks: any selection with distinct ends
 * snaps back to the last caret, and long clicks are consumed with no menu.
 */
package it.daldetec.inailapp.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class DaldetecEditTextView extends TextInputEditText {

    public int lastStart;

    // A range selection is collapsed back to the last caret position.
    @Override public void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        if (text != null && selStart != selEnd) {
            setSelection(lastStart, lastStart);
            return;
        }
        // Only single-position carets are stored, so lastStart never records the start of a range.
        // The setSelection call above comes back here with equal ends.
        lastStart = selStart;

        super.onSelectionChanged(selStart, selEnd);
    }

    public DaldetecEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true marks the long click as handled, so the default handling never runs.
     */
    @Override
    public boolean performLongClick() {
        //swallow
        return true;
    }
}
