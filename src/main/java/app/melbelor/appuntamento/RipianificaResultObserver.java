/*
 * Observer for BookingResult emissions on the reschedule screen, whose host must be a
 * MelbelorDettaglioActivity.
 */
package app.melbelor.appuntamento;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.appointments.model.BookingResult;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

public final class RipianificaResultObserver implements Observer {
    public final RipianificaRichiestaFragment fragment;

    public RipianificaResultObserver(RipianificaRichiestaFragment ripianificaRichiestaFragment) {
        this.fragment = ripianificaRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Hides loading and shows the result dialog on MelbelorDettaglioActivity, passing the
        // BookingResult texts and listener unchanged.
        Fragment fragment = this.fragment;
        // The value must be a BookingResult, or the cast throws ClassCastException. A null
        // emission passes the cast but fails when its fields are read. There is no requireNonNull
        // here, so a detached fragment yields a null activity and the next call throws
        // NullPointerException.
        BookingResult result = (BookingResult) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        ((MelbelorDettaglioActivity) fragment.getActivity()).showConfirmDialog(result.sede, result.servizio, result.data, result.orario, result.slot);
    }
}
