/*
 * Reacts to each BookingResult emitted by the observed LiveData by hiding the host activity's
 * progress indicator and then opening its confirmation dialog with the result's sede, servizio,
 * data, orario and slot.
 */
package app.melbelor.appuntamento;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import app.appointments.model.BookingResult;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.PrendiAppuntamentoFragment;

import java.util.Objects;

public final class AppointmentResultObserver implements Observer {
    public final PrendiAppuntamentoFragment fragment;

    public AppointmentResultObserver(PrendiAppuntamentoFragment prendiAppuntamentoFragment) {
        this.fragment = prendiAppuntamentoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        BookingResult result = (BookingResult) obj;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and requireNonNull makes that
        // fail here with a NullPointerException. A host that is not a PrendiAppuntamentoActivity
        // fails the cast.
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        FragmentActivity resultActivity = fragment.getActivity();
        Objects.requireNonNull(resultActivity);
        ((PrendiAppuntamentoActivity) resultActivity).showConfirmDialog(result.sede, result.servizio, result.data, result.orario, result.slot);
    }
}
