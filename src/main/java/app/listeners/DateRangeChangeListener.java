/*
 * Handles the confirm button of a Material date range picker. The selection arrives as a Pair of
 * epoch-millisecond Longs. The raw values go into the activity's filter map under "date", and
 * formatted copies go to the two date views and to the dateFrom and dateTo strings.
 */
package app.listeners;

import it.daldetec.inailapp.DettaglioPraticaActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import androidx.core.util.Pair;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DateRangeChangeListener implements MaterialPickerOnPositiveButtonClickListener {
    public final DettaglioPraticaActivity activity;

    public DateRangeChangeListener(DettaglioPraticaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClick(Object it) {
        DettaglioPraticaActivity activity = this.activity;
        Pair date = (Pair) it;
        Objects.requireNonNull(activity);
        Long dateFrom = (Long) date.first;
        Long dateTo = (Long) date.second;
        // Gives a weekday abbreviation, a two-digit day, a month abbreviation and a four-digit
        // year joined by literal ", " pieces, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("E', 'dd MMM', 'yyyy");
        Map<String, Long> dateFormatted = new HashMap<>();
        dateFormatted.put("dal", dateFrom);
        dateFormatted.put("al", dateTo);
        activity.filters.put("date", dateFormatted);
        activity.dateFromView.setText(sdf.format(new Date(dateFrom)));
        activity.dateToView.setText(sdf.format(new Date(dateTo)));
        activity.dateFrom = sdf.format(new Date(dateFrom));
        activity.dateTo = sdf.format(new Date(dateTo));
    }
}
