package app.listeners;

import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;

import b.c.c.o_2;
import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import e.f.a.d.i.d_2;
import it.daldetec.inailapp.DettaglioPraticaActivity;

/**
 * Close button of the filter sheet: logs the close and dismisses without applying or changing any
 * filter.
 */
public final class FilterCloseListener implements View.OnClickListener {
    public final d_2 sheet;

    public FilterCloseListener(d_2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        o_2 sheet = this.sheet;
        int defaultCode = DettaglioPraticaActivity.defaultCode;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Analytics.w("Chiusura filtro");
            sheet.dismiss();
        } finally {
            // In finally, so it runs even if logging or dismiss throws.
            b_2.f(event);
        }
    }
}
