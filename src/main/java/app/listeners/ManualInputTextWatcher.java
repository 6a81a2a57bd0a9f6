/*
 * Watches the fragment's manual input field and hides the soft keyboard once its text is five or
 * more characters long; only onTextChanged does any work.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.QRCodeManualInputFragment;

public class ManualInputTextWatcher implements TextWatcher {
    public final QRCodeManualInputFragment fragment;

    public ManualInputTextWatcher(QRCodeManualInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every change, so each edit that leaves five or more characters,
        // deletions included, hides the keyboard again.
        if (s.length() >= 5) {
            Fragment fragment = this.fragment;
            View view = fragment.getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
