/*
 * Click handler for the filter sheet's apply button. It marks filtering as active on the activity,
 * records an analytics event, adjusts the filter map, has the activity apply the filters and then
 * closes the sheet.
 */
package app.listeners;

import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;

import androidx.appcompat.app.AppCompatDialog;
import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import it.daldetec.inailapp.DettaglioPraticaActivity;

public final class FilterApplyListener implements View.OnClickListener {
    public final DettaglioPraticaActivity activity;
    public final BottomSheetDialog sheet;

    public FilterApplyListener(DettaglioPraticaActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        DettaglioPraticaActivity activity = this.activity;
        AppCompatDialog sheet = this.sheet;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            activity.filterActive = true;
            Analytics.trackEvent("Applica filtro");
            // A non-empty map gains a "trattazione" key with a null value; an empty map is left
            // empty, so applyFilters then sees no filters.
            if (!activity.filters.isEmpty()) activity.filters.put("trattazione", null);
            activity.applyFilters();
            sheet.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
