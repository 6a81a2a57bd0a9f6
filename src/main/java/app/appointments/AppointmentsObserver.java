/*
 * Applies each emitted appointment list to the activity's adapter, then hides the progress
 * indicator that the tab listeners show before loading. The adapter takes the list reference
 * itself and redraws every row; a null or empty list leaves it showing its single empty card.
 */
package app.appointments;

import androidx.lifecycle.Observer;

import app.appointments.list.AppointmentsAdapter;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

import java.util.List;

public final class AppointmentsObserver implements Observer {
    public final MelbelorDigitaleActivity activity;

    public AppointmentsObserver(MelbelorDigitaleActivity melbelorDigitaleActivity) {
        this.activity = melbelorDigitaleActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MelbelorDigitaleActivity melbelorDigitaleActivity = this.activity;
        List list = (List) obj;
        AppointmentsAdapter appointmentsAdapter = melbelorDigitaleActivity.adapter;
        appointmentsAdapter.items = list;
        appointmentsAdapter.notifyDataSetChanged();
        melbelorDigitaleActivity.hideProgress();
    }
}
