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

/**
 * Builds a date picker that allows only the returned dates, or shows an alert when none are
 * returned.
 */
public final class DateCalendarioObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppointmentStep2Fragment fragment = this.fragment;
        List<DataDto> list = (List) obj;
        Objects.requireNonNull(fragment);
        if (!list.isEmpty()) {
            Calendar instance = Calendar.getInstance();
            // Preset to today.
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(fragment.eventHandler, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DATE));
            Calendar instance2 = Calendar.getInstance();
            Calendar instance3 = Calendar.getInstance();
            datePicker.setMinDate(instance2);
            datePicker.setAccentColor(fragment.getResources().getColor(R.color.colorBgBlue));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Days left in this month after today. For example, the 20th of a 30-day month gives
            // 10; if next month has 31 days, the loop builds 10 + 1 + 31 = 42 strings.
            int actualMaximum = instance2.getActualMaximum(Calendar.DATE) - instance2.get(Calendar.DATE);
            // instance2 moves one month ahead so that actualMaximum2 is next month's length; it is
            // then passed to E.
            instance2.add(Calendar.MONTH, 1);
            int actualMaximum2 = instance2.getActualMaximum(Calendar.DATE);
            // Every day from today to the end of next month
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < actualMaximum + 1 + actualMaximum2; i++) {
                arrayList.add(simpleDateFormat.format(instance3.getTime()));
                instance3.add(Calendar.DATE, 1);
            }
            // Drop the available dates, leaving only the days to disable
            for (int i2 = 0; i2 < list.size(); i2++) {
                // Only an entry equal to a generated yyyy-MM-dd string is removed; dates outside
                // the window, or repeated ones, change nothing.
                arrayList.remove(list.get(i2).getData());
            }
            instance2.set(Calendar.DATE, actualMaximum2);
            datePicker.setMaxDate(instance2);
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                Date date = null;
                try {
                    date = simpleDateFormat.parse((String) arrayList.get(i3));
                } catch (ParseException e) {
                }
                Calendar instance4 = Calendar.getInstance();
                instance4.setTime(date);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(instance4);
                // Each remaining day goes to D as a one-element array, one call per day.
                datePicker.setDisabledDays((Calendar[]) arrayList2.toArray(new Calendar[arrayList2.size()]));
            }
            datePicker.show(fragment.getChildFragmentManager(), "calendar");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialog);
            View inflate = fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
            inflate.setBackgroundResource(android.R.color.transparent);
            builder.setView(inflate);
            ((TextView) inflate.findViewById(R.id.dialog_title)).setText("Date non disponibili");
            ((TextView) inflate.findViewById(R.id.dialog_message)).setText("Non ci sono date disponibili per questa sede");
            TextView textView = (TextView) inflate.findViewById(R.id.dialog_single_ok);
            textView.setText("Indietro");
            // Back and outside touches do not dismiss the dialog; only the "Indietro" button
            // closes it, through DismissDialogClickListener.
            builder.setCancelable(false);
            AlertDialog show = builder.show();
            inflate.findViewById(R.id.close_alert).setVisibility(View.GONE);
            textView.setOnClickListener(new DismissDialogClickListener(show));
        }
        // Progress is hidden in both branches.
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
    }

    public DateCalendarioObserver(AppointmentStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
