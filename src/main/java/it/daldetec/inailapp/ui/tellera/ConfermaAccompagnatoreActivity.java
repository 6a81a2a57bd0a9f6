/*
 * Hosts the companion confirmation layout and shows an up arrow in the action bar. Tapping the
 * arrow finishes the activity, and every other menu item goes to the base class.
 */
package it.daldetec.inailapp.ui.tellera;

import android.os.Bundle;
import android.view.MenuItem;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

public class ConfermaAccompagnatoreActivity extends BaseAuthActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conferma_accompagnatore;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event is taken before the switch so that the finally block passes it to b_2.f on
        // every exit: the early return after finish(), the delegation to super, or a throw.
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            // Handle item selection
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            b_2.f(event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
