/*
 * Builds and shows a date picker when a list of DataDto arrives. The range runs from today to the
 * last day of next month, and every day in that range is formatted as yyyy-MM-dd. The days named
 * by the list are dropped, and each day left over is passed to the dialog's setDisabledDays. The
 * picker reports the chosen date to the fragment's dateSetListener, and the host's progress
 * indicator is hidden just before the dialog is shown.
 */
package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import app.appointments.dto.DataDto;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class CalendarSetupObserver implements Observer {
    public final RipianificaRichiestaFragment fragment;

    public CalendarSetupObserver(RipianificaRichiestaFragment ripianificaRichiestaFragment) {
        this.fragment = ripianificaRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RipianificaRichiestaFragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance(fragment.dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        Calendar limit = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        dialog.setMinDate(limit);
        dialog.setAccentColor(fragment.getResources().getColor(R.color.colorBgBlue));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // days from today to the end of next month
        int remainingDays = limit.getActualMaximum(Calendar.DATE) - limit.get(Calendar.DATE) + 1;
        limit.add(Calendar.MONTH, 1);
        int nextMonthDays = limit.getActualMaximum(Calendar.DATE);
        ArrayList dates = new ArrayList<>();
        for (int i = 0; i < remainingDays + nextMonthDays; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        for (int i = 0; i < list.size(); i++) {
            // Removal matches by String equality, so getData must use the same yyyy-MM-dd form.
            // Values with no match, or repeated values, leave the list unchanged.
            dates.remove(((DataDto) list.get(i)).getData());
        }
        // limit was moved one month ahead above; the last day of that month is the maximum.
        limit.set(Calendar.DATE, nextMonthDays);
        dialog.setMaxDate(limit);
        for (int i = 0; i < dates.size(); i++) {
            Date date = null;
            try {
                date = format.parse((String) dates.get(i));
            } catch (ParseException e) {
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            ArrayList days = new ArrayList<>();
            days.add(calendar);
            dialog.setDisabledDays((Calendar[]) days.toArray(new Calendar[days.size()]));
        }
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        dialog.show(fragment.getChildFragmentManager(), "calendar");
    }
}
