/*
 * Lists the user's certifications: onInit attaches a CuListAdapter to the list view, shows the
 * progress indicator and enqueues the authenticated getCuList request, whose result goes to an
 * ElencoCUCallback that is given this activity. The Up arrow closes the screen.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.listeners.ElencoCUCallback;
import app.requests.ui.CuListAdapter;

public class ElencoCUActivity extends BaseAuthActivity {

    @BindView(R.id.lista_vuota) public View lista_vuota;

    /**
     * Public, and created before the request is sent, so it already exists whenever the response
     * callback runs.
     */
    public CuListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_cu;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView listView = findViewById(R.id.lista_certificazioni);
        adapter = new CuListAdapter(this);
        listView.setAdapter(adapter);
        listView.setDividerHeight(10);

        // Started here; nothing else in this class hides it, so stopping it is left to the
        // callback.
        showProgress();

        authHelper
                .secondaryService
                .getCuList(authHelper.getBearerToken())
                .enqueue(new ElencoCUCallback(this));
    }

    /**
     * Up finishes the activity; b_2.f(event) runs on every exit path, including a rethrown
     * exception.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        e.d.a.b.a_2.h(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
                b_2.f(event);
                return true;
            }
            boolean handled = super.onOptionsItemSelected(item);
            b_2.f(event);
            return handled;
        } catch (Throwable t) {
            b_2.f(event);
            throw t;
        }
    }
}
