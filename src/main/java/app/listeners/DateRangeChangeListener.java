package app.listeners;

import it.daldetec.inailapp.DettaglioPraticaActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import b.j.i.b_2;
import e.f.a.d.o.s;

/**
 * Stores a picked date range in the detail screen's filters and shows it in the two date views.
 */
public final class DateRangeChangeListener implements s {
    public final DettaglioPraticaActivity activity;

    public DateRangeChangeListener(DettaglioPraticaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {
        DettaglioPraticaActivity activity = this.activity;
        b_2 date = (b_2) it;
        Objects.requireNonNull(activity);
        // Both ends must be non-null, or unboxing in new Date(...) throws.
        Long dateFrom = (Long) date.a;
        Long dateTo = (Long) date.b;
        SimpleDateFormat sdf = new SimpleDateFormat("E', 'dd MMM', 'yyyy");
        Map<String, Long> dateFormatted = new HashMap<>();
        dateFormatted.put("dal", dateFrom);
        dateFormatted.put("al", dateTo);
        // The filter keeps raw epoch milliseconds under dal and al. Only the views and string
        // fields get formatted text, in the default locale.
        activity.filters.put("date", dateFormatted);
        activity.dateFromView.setText(sdf.format(new Date(dateFrom)));
        activity.dateToView.setText(sdf.format(new Date(dateTo)));
        activity.dateFrom = sdf.format(new Date(dateFrom));
        activity.dateTo = sdf.format(new Date(dateTo));
    }
}
