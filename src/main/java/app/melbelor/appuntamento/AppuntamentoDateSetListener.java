/*
 * Handles a date picked in the second booking step. It shows the date on screen, stores it on the
 * fragment in year-month-day form, reveals the time field, shows progress and asks the server for
 * the slots available on that date. The request reuses the fragment's team, modalityCode and
 * serviceId, so those must already hold values when a date is picked. The server response goes to
 * NewsCallback together with the view model.
 */
package app.melbelor.appuntamento;

import android.view.View;

import app.appointments.dto.request.BookingBody;
import app.booking.NewsCallback;
import app.booking.MelbelorViewModel;
import app.network.api.CloudApiManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.Objects;

public final class AppuntamentoDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AppointmentStep2Fragment fragment;

    public AppuntamentoDateSetListener(AppointmentStep2Fragment appointmentStep2Fragment) {
        this.fragment = appointmentStep2Fragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog datePicker, int year, int monthOfYear, int dayOfMonth) {
        AppointmentStep2Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // the picker's month is zero-based
        int month = monthOfYear + 1;
        // The label is not padded: dayOfMonth 5 with monthOfYear 2 reads 5/3/ followed by the
        // year, while the stored appointmentDate passes month and day through formatTwoDigits.
        fragment.binding.data.setText(dayOfMonth + "/" + month + "/" + year);
        fragment.appointmentDate = year + "-" + fragment.formatTwoDigits(month) + "-" + fragment.formatTwoDigits(dayOfMonth);
        fragment.binding.orarioTil.setVisibility(View.VISIBLE);
        ((PrendiAppuntamentoActivity) Objects.requireNonNull(fragment.getActivity())).showProgress();
        BookingBody bookingBody = new BookingBody(fragment.formData.team, fragment.modalityCode, fragment.serviceId, fragment.appointmentDate);
        MelbelorViewModel melbelorViewModel = fragment.viewModel;
        CloudApiManager cloudApiManager = melbelorViewModel.repository;
        cloudApiManager.dwpsdService.getAvailableSlots(cloudApiManager.getMelbelorBearerToken(), bookingBody).enqueue(new NewsCallback(melbelorViewModel));
    }
}
