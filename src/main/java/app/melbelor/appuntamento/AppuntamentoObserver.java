/*
 * Passes each emitted BookingResult to the host PrendiAppuntamentoActivity. It hides the progress
 * indicator first, then opens a confirmation dialog with the site, service, date, time and slot
 * call.
 */
package app.melbelor.appuntamento;

import app.appointments.model.BookingResult;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.Objects;

/**
 * Observer to handle the prenotazione appuntamento result.
 */
public final class AppuntamentoObserver implements Observer {

    public final PrendiAppuntamentoStep1Fragment fragment;

    public AppuntamentoObserver(PrendiAppuntamentoStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes every emitted value is a BookingResult. requireNonNull throws
        // NullPointerException if an update arrives while getActivity returns null.
        BookingResult bookingResult = (BookingResult) o;

        ((PrendiAppuntamentoActivity) Objects.requireNonNull(fragment.getActivity())).hideProgress();
        ((PrendiAppuntamentoActivity) Objects.requireNonNull(fragment.getActivity())).
                showConfirmDialog(
                        bookingResult.sede,
                        bookingResult.servizio,
                        bookingResult.data,
                        bookingResult.orario,
                        bookingResult.slot
                );
    }
}
