/*
 * Switches the appointments screen to past appointments when its tab is clicked. It shows
 * progress, which AppointmentsObserver hides when the list arrives, and sets showPast. It raises
 * passati to elevation 20 and flattens prossimi to 0 to mark the active tab, then asks the view
 * model for "old" appointments. f runs even if a step throws, and the exception is rethrown.
 */
package app.appointments;

import android.view.View;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

public final class PastTabListener implements View.OnClickListener {
    public final MelbelorDigitaleActivity activity;

    public PastTabListener(MelbelorDigitaleActivity melbelorDigitaleActivity) {
        this.activity = melbelorDigitaleActivity;
    }

    @Override
    public final void onClick(View view) {
        MelbelorDigitaleActivity melbelorDigitaleActivity = this.activity;
        e.d.a.b.b_2.c_2 clckevnt = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            melbelorDigitaleActivity.showProgress();
            melbelorDigitaleActivity.showPast = true;
            melbelorDigitaleActivity.passati.setElevation(20.0f);
            melbelorDigitaleActivity.prossimi.setElevation(0.0f);
            melbelorDigitaleActivity.viewModel.loadAppointments("old");
            e.d.a.b.b_2.f(clckevnt);
        } catch (Throwable th) {
            e.d.a.b.b_2.f(clckevnt);
            throw th;
        }
    }
}
