/*
 * Click handler that dismisses a BottomSheetDialog, with no analytics event, between a_2.e on the
 * view and b_2.f on the Clicked event.
 */
package app.listeners;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public SheetDismissListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // b_2.f sits in finally, so it runs even if dismiss throws.
        try {
            this.clicked(sheet);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(BottomSheetDialog sheet) {
        sheet.dismiss();
    }
}
