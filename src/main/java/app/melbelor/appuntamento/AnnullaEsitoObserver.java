/*
 * Observer for the cancel screen: for each BookingResult it hides the host activity's progress,
 * then calls showConfirmDialog with sede, servizio, data, orario and slot, in that order.
 */
package app.melbelor.appuntamento;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.appointments.model.BookingResult;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.AnnullaRichiestaFragment;

/**
 * On a BookingResult, hides progress and passes sede, servizio, data, orario and slot, in that
 * order, to MelbelorDettaglioActivity.showBookingResult.
 */
public final class AnnullaEsitoObserver implements Observer {
    public final AnnullaRichiestaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // The value is cast without a check, so a value of another type throws ClassCastException,
        // and a null one fails when its fields are read below.
        BookingResult bookingResult = (BookingResult) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        ((MelbelorDettaglioActivity) fragment.getActivity()).showConfirmDialog(bookingResult.sede, bookingResult.servizio, bookingResult.data, bookingResult.orario, bookingResult.slot);
    }

    public AnnullaEsitoObserver(AnnullaRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}
