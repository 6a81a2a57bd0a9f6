/*
 * Observer for the second booking step that receives the available dates. If any arrive, it opens
 * a date picker from today to the last day of next month and disables every day in that span whose
 * yyyy-MM-dd text is not among them. An empty list instead shows a blocking notice. Either way,
 * the host PrendiAppuntamentoActivity's progress is hidden at the end.
 */
package app.melbelor.appuntamento;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.appointments.dto.DataDto;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class DateCalendarioObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppointmentStep2Fragment fragment = this.fragment;
        List<DataDto> list = (List) obj;
        Objects.requireNonNull(fragment);
        // An empty list goes to the notice branch, while a null list throws NullPointerException
        // here.
        if (!list.isEmpty()) {
            Calendar now = Calendar.getInstance();
            // Preset to today.
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(fragment.eventHandler, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
            // limit and day both start at the current time; limit serves as the min date and later
            // the max date, and day is the cursor that builds the date list.
            Calendar limit = Calendar.getInstance();
            Calendar day = Calendar.getInstance();
            datePicker.setMinDate(limit);
            datePicker.setAccentColor(fragment.getResources().getColor(R.color.colorBgBlue));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Worked example: on the 20th of a 31-day month daysLeft is 11. If next month has 30
            // days, the loop below adds 11 + 1 + 30 = 42 strings, from today through the 30th of
            // next month.
            int daysLeft = limit.getActualMaximum(Calendar.DATE) - limit.get(Calendar.DATE);
            // limit moves one month ahead so that nextMonthDays is next month's length; it is
            // then passed to setMaxDate.
            limit.add(Calendar.MONTH, 1);
            int nextMonthDays = limit.getActualMaximum(Calendar.DATE);
            // Every day from today to the end of next month
            ArrayList dates = new ArrayList();
            // The + 1 counts today itself, which daysLeft leaves out.
            for (int i = 0; i < daysLeft + 1 + nextMonthDays; i++) {
                dates.add(simpleDateFormat.format(day.getTime()));
                day.add(Calendar.DATE, 1);
            }
            // Drop the available dates, leaving only the days to disable
            for (int i = 0; i < list.size(); i++) {
                // getData values are matched by equals against the yyyy-MM-dd strings. A date in
                // another format or outside the span removes nothing, and each call drops only the
                // first match.
                dates.remove(list.get(i).getData());
            }
            // limit is already in next month, so setting its day to nextMonthDays gives that
            // month's last day, for example the 30th in the example above.
            limit.set(Calendar.DATE, nextMonthDays);
            datePicker.setMaxDate(limit);
            for (int i = 0; i < dates.size(); i++) {
                Date date = null;
                // Every string in dates came from this same SimpleDateFormat, so parse reads back
                // its own output.
                try {
                    date = simpleDateFormat.parse((String) dates.get(i));
                } catch (ParseException e) {
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                ArrayList days = new ArrayList();
                days.add(calendar);
                // Each remaining day goes to setDisabledDays as a one-element array, one call per day.
                datePicker.setDisabledDays((Calendar[]) days.toArray(new Calendar[days.size()]));
            }
            // Shown in the fragment's child manager under the tag "calendar"; picks go to
            // fragment.eventHandler, which was passed to newInstance.
            datePicker.show(fragment.getChildFragmentManager(), "calendar");
        } else {
            // Empty branch: a non-cancelable dialog with its close icon hidden, so the "Indietro"
            // button, which dismisses it through DismissDialogClickListener, is the only way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialog);
            View dialogView = fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
            dialogView.setBackgroundResource(android.R.color.transparent);
            builder.setView(dialogView);
            ((TextView) dialogView.findViewById(R.id.dialog_title)).setText("Date non disponibili");
            ((TextView) dialogView.findViewById(R.id.dialog_message)).setText("Non ci sono date disponibili per questa sede");
            TextView buttonOk = (TextView) dialogView.findViewById(R.id.dialog_single_ok);
            buttonOk.setText("Indietro");
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // The icon is hidden and the listener attached only after show, because the listener
            // needs the AlertDialog that show returns.
            dialogView.findViewById(R.id.close_alert).setVisibility(View.GONE);
            buttonOk.setOnClickListener(new DismissDialogClickListener(dialog));
        }
        // Runs after either branch. requireNonNull makes a detached fragment fail here with
        // NullPointerException before hideProgress is reached.
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
    }

    public DateCalendarioObserver(AppointmentStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
