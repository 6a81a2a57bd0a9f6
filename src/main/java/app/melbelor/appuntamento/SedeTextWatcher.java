/*
 * Watches the text of binding.dateValue in step one. Around each change, dateLayout is shown and
 * then hidden again, and clearButton is enabled. Once an office adapter exists, the office choice
 * is dropped whenever the text no longer matches the last searched cap.
 */
package app.melbelor.appuntamento;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SedeTextWatcher implements TextWatcher {
    public final PrendiAppuntamentoStep1Fragment fragment;

    public SedeTextWatcher(PrendiAppuntamentoStep1Fragment prendiAppuntamentoStep1Fragment) {
        this.fragment = prendiAppuntamentoStep1Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.binding.dateLayout.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.fragment.binding.dateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The comparison ignores case. While sedeAdapter is null nothing is reset, and typing back
        // the searched code keeps the current selection.
        if (this.fragment.sedeAdapter != null && (this.fragment.cap == null || !charSequence.toString().equalsIgnoreCase(this.fragment.cap))) {
            this.fragment.binding.firstChoice.setText("");
            this.fragment.selectedSede = null;
            this.fragment.binding.firstChoice.setAdapter(null);
        }
        this.fragment.binding.clearButton.setEnabled(true);
    }
}
