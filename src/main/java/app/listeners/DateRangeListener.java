/*
 * Applies a date-range picker selection to the payments list screen. It stores the raw start and
 * end timestamps as a filter and shows both ends as formatted text in two labels and two string
 * fields.
 */
package app.listeners;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import it.daldetec.inailapp.ElencoPagamentiActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DateRangeListener implements MaterialPickerOnPositiveButtonClickListener {
    public final ElencoPagamentiActivity activity;

    public DateRangeListener(ElencoPagamentiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        // The selection is a pair of millisecond timestamps, first the start and then the end;
        // both are used unboxed below, so a null end fails.
        Pair<Long, Long> data = (Pair<Long, Long>) selection;
        Long from = data.first;
        Long to = data.second;
        SimpleDateFormat format = new SimpleDateFormat("E', 'dd MMM', 'yyyy");
        // The filter map keeps the raw milliseconds under "dal" and "al", while the labels and
        // dataDal/dataAl get the formatted strings built with the default locale.
        HashMap dates = new HashMap<>();
        dates.put("dal", from);
        dates.put("al", to);
        activity.filters.put("date", dates);
        activity.calDalText.setText(format.format(new Date(from.longValue())));
        activity.calAlText.setText(format.format(new Date(to.longValue())));
        activity.dataDal = format.format(new Date(from.longValue()));
        activity.dataAl = format.format(new Date(to.longValue()));
    }
}
