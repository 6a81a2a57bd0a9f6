/*
 * Shows the user's practices in a list. onInit turns on the up arrow, attaches a
 * PraticheListAdapter to the list view, shows progress and sends the practices request with the
 * bearer token; ElencoPraticheCallback receives this activity to handle the reply. The up arrow
 * finishes the activity, with the click traced and the event ended in a finally block.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.listeners.ElencoPraticheCallback;
import app.requests.ui.PraticheListAdapter;

public class ElencoPraticheActivity extends BaseAuthActivity {

    public PraticheListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_pratiche;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        ListView elenco = findViewById(R.id.lista_pratiche);

        adapter = new PraticheListAdapter(this);

        elenco.setAdapter(adapter);
        // A one-pixel divider, the same as the payments list uses.
        elenco.setDividerHeight(1);

        showProgress();

        // The token is read when the call is built; the request runs asynchronously, so onInit
        // returns before any reply arrives.
        authHelper.secondaryService
                .getPractices(authHelper.getBearerToken())
                .enqueue(new ElencoPraticheCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.OptionsItemSelected;
        ClickTracker.trackOptionsItem(item);

        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            EventTracer.endEvent(event);
        }
    }
}
