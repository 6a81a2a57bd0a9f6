/*
 * Runs when a date is picked in the reschedule calendar. It writes the date to the screen and to
 * the fragment's selectedDate, then shows the progress indicator. Finally it queues a request for
 * that day's available slots, and the response goes to a ServicesCallback bound to the fragment's
 * view model.
 */
package app.melbelor.appuntamento;

import android.view.View;

import app.network.api.CloudApiManager;
import app.appointments.dto.request.BookingBody;
import app.booking.BookingViewModel;
import app.booking.ServicesCallback;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

import java.util.Objects;

public final class RipianificaDateListener implements DatePickerDialog.OnDateSetListener {
    public final RipianificaRichiestaFragment fragment;

    public RipianificaDateListener(RipianificaRichiestaFragment ripianificaRichiestaFragment) {
        this.fragment = ripianificaRichiestaFragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        RipianificaRichiestaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // monthOfYear is zero-based. Picking the fifth of March gives monthOfYear 2, so the
        // displayed text is 5/3/ followed by the year, with no zero padding.
        int month = monthOfYear + 1;
        String text = dayOfMonth + "/" + month + "/" + year;
        fragment.binding.dateValue.setText(text);
        fragment.selectedDate = year + "-" + fragment.padZero(month) + "-" + fragment.padZero(dayOfMonth);
        fragment.binding.secondNote.setVisibility(View.VISIBLE);
        ((MelbelorDettaglioActivity) fragment.getActivity()).showProgress();
        // BookingBody reads selectedDate, so selectedDate has to be assigned before the body is
        // built.
        BookingBody body = new BookingBody(fragment.codiceSede, fragment.selectedName, fragment.servizio, fragment.selectedDate);
        BookingViewModel viewModel = fragment.viewModel;
        CloudApiManager apiManager = viewModel.apiRepository;
        apiManager.dwpsdService.getAvailableSlots(apiManager.getMelbelorBearerToken(), body).enqueue(new ServicesCallback(viewModel));
    }
}
