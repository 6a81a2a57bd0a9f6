/*
 * Shows the signed-in user's requests in a list loaded from the network, with a placeholder view
 * when there is nothing to show. onInit attaches the adapter and calls loadRichieste, and
 * stopFragments calls it again. Each load shows progress, sends the bearer-token request and, on
 * the asynchronous reply, replaces the adapter's whole list and sets the placeholder's visibility.
 * Without a token the load ends and initAuth is called instead. Leaving with the back button also
 * opens MainActivity.
 */
package it.daldetec.inailapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.requests.ui.RequestListAdapter;

import it.daldetec.inailapp.dto.Richiesta;
import it.daldetec.inailapp.dto.RichiesteResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoMieRichiesteActivity extends BaseAuthActivity {

    /**
     * Assigned directly by ElencoMieRichiesteActivity_ViewBinding from another class, so these
     * fields cannot be private.
     */
    @BindView(R.id.lista_richieste)
    public ListView listaRichieste;

    @BindView(R.id.lista_vuota)
    public View lista_vuota;


    /**
     * Each load result replaces its requests list as a whole; nothing is ever appended.
     */
    public RequestListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_richieste;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so back opens MainActivity as a new screen, unlike
        // the up arrow, which only finishes.
        Intent next = new Intent(this, MainActivity.class);
        startActivity(next);
    }


    @Override
    public void onInit(Bundle savedInstanceState) {
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        // The adapter must be in place before loadRichieste, because every callback path writes
        // adapter.requests.
        adapter = new  RequestListAdapter(this);
        listaRichieste.setAdapter(adapter);
        listaRichieste.setDividerHeight(0);

        loadRichieste();

    }

    @Override
    public void stopFragments() {
        // Each call fetches the full list again and replaces whatever the adapter shows.
        loadRichieste();
    }

    public void loadRichieste() {
        showProgress();

        String bearerToken = authHelper.getBearerToken();
        Call<RichiesteResponse> call = null;

        if (bearerToken != null) {
            call = authHelper.apcitService.getUserRequests(bearerToken);
        }

        // Without a token there is no request to send
        if (call == null) {
            // Progress is hidden before returning, so the indicator opened at the top of this
            // method is not left on screen.
            hideProgress();
            initAuth();
            return;
        }

        // Try network request
        call.enqueue(new Callback<RichiesteResponse>() {
            @Override
            public void onResponse(@NonNull Call<RichiesteResponse> call, @NonNull Response<RichiesteResponse> response) {
                hideProgress();
                // A true result from validateOrShowError is handled as an unusable reply: the list
                // is emptied and the placeholder shown, so rows from an earlier load do not
                // remain.
                if (validateOrShowError(response)) {
                    lista_vuota.setVisibility(View.VISIBLE);
                    adapter.requests = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                    return;
                }

                // Retrieve inner data
                List<Richiesta> richiestaList = response.body().getRichieste();

                // Both branches hand the same list to the adapter. Only the placeholder visibility
                // differs, so an empty reply still clears the old rows.
                if (richiestaList.isEmpty()) {
                    lista_vuota.setVisibility(View.VISIBLE);
                    adapter.requests = richiestaList;
                    adapter.notifyDataSetChanged();
                } else {
                    lista_vuota.setVisibility(View.GONE);
                    adapter.requests = richiestaList;
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(@NonNull Call<RichiesteResponse> call, @NonNull Throwable t) {
                // A network failure also empties the list before showNetworkError runs, so no
                // stale rows stay visible under the error.
                lista_vuota.setVisibility(View.VISIBLE);
                adapter.requests = new ArrayList<>();
                adapter.notifyDataSetChanged();
                hideProgress();
                showNetworkError();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull  MenuItem item) {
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
