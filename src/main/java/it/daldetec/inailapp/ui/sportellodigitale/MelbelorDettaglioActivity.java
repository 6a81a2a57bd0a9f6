/*
 * Shows the appointment detail screen. It sets the action bar title and Up arrow, creates a
 * BookingViewModel bound to this activity, and closes itself when Up is pressed.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.os.Bundle;
import android.view.MenuItem;

import app.listeners.BaseAuthActivity;
import app.booking.BookingViewModel;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

public class MelbelorDettaglioActivity extends BaseAuthActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        a_2.h(item);
        // The try/finally makes b_2.f run on every exit path, including the early return after
        // Home finishes the activity.
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(b_2.c_2.OptionsItemSelected);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_melbelor;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dettaglio appuntamento");

        new BookingViewModel(getApplication(), this);

    }
}
