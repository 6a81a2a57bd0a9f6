/*
 * Click handler that dismisses the bottom sheet given at construction and does nothing else: no
 * analytics event is recorded and no filter state changes. b_2.f runs from finally, so it runs
 * even if dismiss throws.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import it.daldetec.inailapp.DettaglioPraticaActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class FilterDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public FilterDismissListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        AppCompatDialog sheet = this.sheet;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            sheet.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
