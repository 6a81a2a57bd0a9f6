/*
 * Click handler for the filter sheet's close button that records a "Chiusura filtro" analytics
 * event and dismisses the sheet. It leaves the activity's filter map and filterActive flag
 * untouched, and b_2.f runs from finally either way.
 */
package app.listeners;

import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;

import androidx.appcompat.app.AppCompatDialog;
import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import it.daldetec.inailapp.DettaglioPraticaActivity;

public final class FilterCloseListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public FilterCloseListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        AppCompatDialog sheet = this.sheet;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Analytics.trackEvent("Chiusura filtro");
            sheet.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
