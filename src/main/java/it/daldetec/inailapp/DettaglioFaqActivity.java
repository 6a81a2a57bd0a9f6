/*
 * Shows one FAQ entry. onInit takes the "id" extra and sends it as the sysId of a
 * FAQDettaglioRequest to apcitService.getFaqById, then shows progress. The reply is left to
 * FaqCallback, which receives this activity; titolo and testo are the bound views for the entry.
 * The toolbar up arrow finishes the screen, wrapped by the same a_2.h and b_2.f calls as the other
 * activities.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import app.listeners.BaseAuthActivity;
import app.listeners.FaqCallback;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.FAQDettaglioRequest;
import it.daldetec.inailapp.dto.FAQResponse;

import retrofit2.Call;

public class DettaglioFaqActivity extends BaseAuthActivity {

    @BindView(R.id.titolo)
    public TextView titolo;
    @BindView(R.id.testo)
    public TextView testo;

    public String faqId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_faq;
    }

    @Override
    public void onInit(Bundle bundle) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent must carry extras; a missing "id" gives a null sysId.
        faqId = getIntent().getExtras().getString("id");
        FAQDettaglioRequest request = new FAQDettaglioRequest();
        request.setSysId(faqId);
        Call<FAQResponse> reqApi = authHelper.apcitService.getFaqById(request);
        showProgress();
        reqApi.enqueue(new FaqCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // monitoring hooks around the menu callback
        b_2.c_2 clickEvent = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(clickEvent);
        }
    }
}
