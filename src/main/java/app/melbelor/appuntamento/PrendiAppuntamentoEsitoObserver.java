/*
 * Observer for the second booking step: for each BookingResult it hides progress in the host
 * PrendiAppuntamentoActivity, then opens its confirm dialog with sede, servizio, data, orario and
 * slot.
 */
package app.melbelor.appuntamento;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.appointments.model.BookingResult;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.Objects;

public final class PrendiAppuntamentoEsitoObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        BookingResult bookingResult = (BookingResult) obj;
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // getActivity is fetched and null-checked before each cast, so a detached fragment fails
        // with NullPointerException before either call.
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
        Objects.requireNonNull(activity2);
        ((PrendiAppuntamentoActivity) activity2).showConfirmDialog(bookingResult.sede, bookingResult.servizio, bookingResult.data, bookingResult.orario, bookingResult.slot);
    }

    public PrendiAppuntamentoEsitoObserver(AppointmentStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
