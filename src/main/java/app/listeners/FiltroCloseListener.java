/*
 * Click handler for the filter bottom sheet that records an App Center analytics event named
 * "Chiusura filtro" and then dismisses the sheet.
 */
package app.listeners;

import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FiltroCloseListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public FiltroCloseListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // b_2.f receives the Clicked event in finally, after tracking and dismissal, even if
        // either of them throws.
        try {
            this.clicked(sheet);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(BottomSheetDialog sheet) {
        Analytics.trackEvent("Chiusura filtro");
        sheet.dismiss();
    }
}
