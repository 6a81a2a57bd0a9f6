/*
 * Opens the booking screen on a click, using the captured activity both as the Intent's context
 * and as the caller of startActivity. The e.d.a.b calls bracket the click: e runs first with the
 * view, and f runs with Clicked whether startActivity returns or throws.
 */
package app.appointments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

import java.util.Objects;

/**
 * Starts PrendiAppuntamentoActivity from MelbelorDigitaleActivity; the current activity is not
 * finished, so back returns to it.
 */
public final class AppointmentBookingListener implements View.OnClickListener {
    public final MelbelorDigitaleActivity activity;

    public AppointmentBookingListener(MelbelorDigitaleActivity melbelorDigitaleActivity) {
        this.activity = melbelorDigitaleActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        e.d.a.b.b_2.c_2 clckevnt = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            // Throws NullPointerException before any Intent is built if the listener was created
            // with a null activity.
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, PrendiAppuntamentoActivity.class));
            e.d.a.b.b_2.f(clckevnt);
        } catch (Throwable th) {
            e.d.a.b.b_2.f(clckevnt);
            throw th;
        }
    }
}
