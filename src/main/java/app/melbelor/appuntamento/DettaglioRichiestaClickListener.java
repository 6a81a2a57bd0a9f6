/*
 * A click on the request-detail screen shows progress and searches for offices by the fragment's
 * cap. The result goes to SedeDetailCallback together with the fragment's codiceSede. The work
 * runs between a_2.e and b_2.f, and b_2.f sits in finally so it runs even when the work throws.
 */
package app.melbelor.appuntamento;

import android.view.View;

import app.booking.BookingViewModel;
import app.booking.SedeDetailCallback;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class DettaglioRichiestaClickListener implements View.OnClickListener {
    public final DettaglioRichiestaFragment fragment;

    public DettaglioRichiestaClickListener(DettaglioRichiestaFragment dettaglioRichiestaFragment) {
        this.fragment = dettaglioRichiestaFragment;
    }

    @Override
    public final void onClick(View view) {
        DettaglioRichiestaFragment dettaglioRichiestaFragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        // If the host activity is not a MelbelorDettaglioActivity, the cast throws
        // ClassCastException, and finally still runs.
        try {
            ((MelbelorDettaglioActivity) dettaglioRichiestaFragment.getActivity()).showProgress();
            BookingViewModel bookingViewModel = dettaglioRichiestaFragment.viewModel;
            String cap = dettaglioRichiestaFragment.cap;
            String codiceSede = dettaglioRichiestaFragment.codiceSede;
            bookingViewModel.apiRepository.searchSediByCap(cap).enqueue(new SedeDetailCallback(bookingViewModel, codiceSede));
        } finally {
            b_2.f(clickEvent);
        }
    }
}
