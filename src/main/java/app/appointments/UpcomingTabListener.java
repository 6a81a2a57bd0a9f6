/*
 * Switches the appointments screen to upcoming appointments when its tab is clicked. It shows
 * progress for AppointmentsObserver to hide once the list arrives, clears showPast, lifts prossimi
 * to elevation 20 and drops passati to 0, then loads "new" appointments. f runs on both the normal
 * and the exceptional path, and the exception is rethrown.
 */
package app.appointments;

import android.view.View;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

public final class UpcomingTabListener implements View.OnClickListener {
    public final MelbelorDigitaleActivity activity;

    public UpcomingTabListener(MelbelorDigitaleActivity melbelorDigitaleActivity) {
        this.activity = melbelorDigitaleActivity;
    }

    @Override
    public final void onClick(View view) {
        MelbelorDigitaleActivity melbelorDigitaleActivity = this.activity;
        e.d.a.b.b_2.c_2 clckevnt = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            melbelorDigitaleActivity.showProgress();
            melbelorDigitaleActivity.showPast = false;
            melbelorDigitaleActivity.prossimi.setElevation(20.0f);
            melbelorDigitaleActivity.passati.setElevation(0.0f);
            melbelorDigitaleActivity.viewModel.loadAppointments("new");
            e.d.a.b.b_2.f(clckevnt);
        } catch (Throwable th) {
            e.d.a.b.b_2.f(clckevnt);
            throw th;
        }
    }
}
