/*
 * Click listener for one Appointment row in a secondary service list. The click goes to the
 * holder's listener as MelbelorDigitaleActivity.ServiceClickHandler.onItemClick(item), after
 * a_2.e(view). b_2.f is called with Clicked whether the handler returns or throws.
 */
package app.melbelor.click;

import android.view.View;

import app.appointments.model.Appointment;
import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

public final class SecondaryServiceClickListener implements android.view.View.OnClickListener {
    public final SecondaryServiceViewHolder holder;
    public final Appointment item;

    @Override
    public final void onClick(View view) {
        SecondaryServiceViewHolder holder = this.holder;
        Appointment item = this.item;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        // Throws ClassCastException unless the listener is a
        // MelbelorDigitaleActivity.ServiceClickHandler.
        try {
            ((MelbelorDigitaleActivity.ServiceClickHandler) holder.listener).onItemClick(item);
            b_2.f(event);
        } catch (Throwable th) {
            // Calling b_2.f(event) here as well as on the normal path means it runs exactly once
            // before the throwable from onItemClick is rethrown.
            b_2.f(event);
            throw th;
        }
    }

    public SecondaryServiceClickListener(SecondaryServiceViewHolder secondaryServiceViewHolder, Appointment appointment) {
        this.holder = secondaryServiceViewHolder;
        this.item = appointment;
    }
}
