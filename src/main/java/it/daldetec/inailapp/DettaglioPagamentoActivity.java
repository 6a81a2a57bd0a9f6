/*
 * Shows the detail of one payment, taken from the intent extras. onInit requests the payment
 * detail from the secondary service, and the response callback fills the layout in one of two
 * ways. For a "Rendita diretta" payment it shows only local payment data, including the INPS
 * amount. Otherwise it shows response data plus local fields, and the PDF button builds a document
 * from the same response on a background thread. Click and menu handlers sit between a_2 and b_2.f
 * calls in try/finally, so the closing call runs on every exit.
 */
package it.daldetec.inailapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.listeners.BaseAuthActivity;
import app.listeners.PdfGenerateRunnable;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.pagamenti.DettaglioPagamentoInfortunio;
import it.daldetec.inailapp.dto.pagamenti.DettaglioPagamentoResponse;
import it.daldetec.inailapp.dto.pratica.DettaglioPratica;
import it.daldetec.inailapp.dto.pratica.Pagamento;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DettaglioPagamentoActivity extends BaseAuthActivity {
    /**
     * Set from the "pagamento" extra in onInit; its keys build the detail request and its fields
     * fill both layouts.
     */
    public Pagamento pagamento;
    /**
     * Stays null when the intent has no "pratica" extra; it is read only to choose the rendita
     * layout.
     */
    public DettaglioPratica pratica;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_pagamento;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras is dereferenced directly, so the activity must be started with extras that
        // hold a "pagamento" entry.
        Bundle bundle = getIntent().getExtras();
        this.pagamento = (Pagamento) bundle.getSerializable("pagamento");
        if (bundle.containsKey("pratica")) {
            this.pratica = (DettaglioPratica) bundle.getSerializable("pratica");
        }
        // The payment is identified by case number, payment time and date, cause code, handling
        // code and date, plus the getDataCtbVal and getDataPred values, all read from the intent's
        // payment.
        Call<DettaglioPagamentoResponse> call = this.authHelper.secondaryService.getPaymentDetail(this.authHelper.getBearerToken(), this.pagamento.getNumeroCaso(), this.pagamento.getOraPagamento(), this.pagamento.getDataPagamento(), this.pagamento.getCodiceCausale(), this.pagamento.getCodiceTrattazione(), this.pagamento.getDataTrattazione(), this.pagamento.getDataCtbVal(), this.pagamento.getDataPred());
        // Progress is shown before enqueueing and hidden in both callbacks, so it clears on
        // success, on a rejected response and on a network failure.
        showProgress();
        call.enqueue(new Callback<DettaglioPagamentoResponse>() {
            @Override
            public void onResponse(Call<DettaglioPagamentoResponse> call, Response<DettaglioPagamentoResponse> response) {
                DettaglioPagamentoActivity.this.hideProgress();
                // Views are filled only when validateOrShowError returns false; otherwise the
                // callback ends after hiding progress.
                if (!DettaglioPagamentoActivity.this.validateOrShowError(response)) {
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.casodata)).setText(DettaglioPagamentoActivity.this.pagamento.getNumeroCaso());
                    // The pratica type is checked only when pratica exists, and the literal-first
                    // equalsIgnoreCase tolerates null types. Example: pratica null and payment
                    // type "RENDITA DIRETTA" picks the rendita layout.
                    if ((DettaglioPagamentoActivity.this.pratica != null && "Rendita diretta".equalsIgnoreCase(DettaglioPagamentoActivity.this.pratica.getTipo())) || "Rendita diretta".equalsIgnoreCase(DettaglioPagamentoActivity.this.pagamento.getTipo())) {
                        // The rendita layout hides the second date, outcome, cause, beneficiary,
                        // IBAN and PDF button, and shows the INPS amount instead.
                        DettaglioPagamentoActivity.this.findViewById(R.id.titolo).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.data2_label).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.data2).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.esito_label).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.esito).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.causale_label).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.causale).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.beneficiario_label).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.beneficiario).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.iban_label).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.iban).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.scaricaPdf).setVisibility(View.GONE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps).setVisibility(View.VISIBLE);
                        DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps_label).setVisibility(View.VISIBLE);
                        // A Double value is printed with a comma decimal mark, e.g. 1234.5 becomes
                        // "€ 1234,5" (Double.toString, so no thousands separator). Without it, the
                        // raw getPagatoInps value is shown.
                        if (DettaglioPagamentoActivity.this.pagamento.getPagatoINPSDouble() != null) {
                            ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps)).setText("\u20ac " + DettaglioPagamentoActivity.this.pagamento.getPagatoINPSDouble().toString().replace(".", ","));
                        } else {
                            ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps)).setText("\u20ac " + DettaglioPagamentoActivity.this.pagamento.getPagatoInps());
                        }
                        ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.totale)).setText("\u20ac " + DettaglioPagamentoActivity.this.pagamento.getImporto());
                        ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.data)).setText(DettaglioPagamentoActivity.this.pagamento.getData());
                        ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.forma)).setText(DettaglioPagamentoActivity.this.pagamento.getFormaPagamento());
                        // Returns before touching the response body: this layout uses only the
                        // intent's payment, even though the request was made.
                        return;
                    }
                    // Dates, payment form, outcome and IBAN come from the response detail; title,
                    // total, cause and beneficiary come from the local payment.
                    DettaglioPagamentoInfortunio dettaglio = response.body().getDettaglioPagamentoInfortunio();
                    // Every view's visibility is set explicitly in both branches, so the result
                    // does not depend on the layout's defaults.
                    DettaglioPagamentoActivity.this.findViewById(R.id.titolo).setVisibility(View.VISIBLE);
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.titolo)).setText(DettaglioPagamentoActivity.this.pagamento.getDescTrattazione() + " del " + DettaglioPagamentoActivity.this.pagamento.getDataTrattazione());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.totale)).setText("\u20ac " + DettaglioPagamentoActivity.this.pagamento.getImporto());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.data)).setText(dettaglio.getDataPagamento());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.forma)).setText(dettaglio.getFormaPagamento());
                    DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps).setVisibility(View.GONE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.pagato_inps_label).setVisibility(View.GONE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.data2_label).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.data2).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.esito_label).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.esito).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.causale_label).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.causale).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.beneficiario_label).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.beneficiario).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.iban_label).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.iban).setVisibility(View.VISIBLE);
                    DettaglioPagamentoActivity.this.findViewById(R.id.scaricaPdf).setVisibility(View.VISIBLE);
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.data2)).setText(dettaglio.getDataPredPagamento());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.esito)).setText(dettaglio.getEsitoPagamento());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.causale)).setText(DettaglioPagamentoActivity.this.pagamento.getCausale());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.beneficiario)).setText(DettaglioPagamentoActivity.this.pagamento.getArt70());
                    ((TextView) DettaglioPagamentoActivity.this.findViewById(R.id.iban)).setText(dettaglio.getIBAN());
                    // The listener captures the response, so the PDF is generated from the same
                    // body shown on screen.
                    DettaglioPagamentoActivity.this.findViewById(R.id.scaricaPdf).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is reported through a_2.e before the work and b_2.f in
                            // finally, so the closing call runs even if starting the task throws.
                            b_2.c_2 event = b_2.c_2.Clicked;
                            a_2.e(v);
                            try {
                                DettaglioPagamentoActivity.this.showProgress();
                                // AsyncTask.execute runs the runnable on AsyncTask's serial
                                // background executor, keeping PDF generation off the main thread.
                                AsyncTask.execute(new PdfGenerateRunnable(DettaglioPagamentoActivity.this, response.body()));
                            } finally {
                                b_2.f(event);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DettaglioPagamentoResponse> call, Throwable t) {
                // On a network failure the error is shown and progress hidden; the detail views
                // stay unfilled.
                DettaglioPagamentoActivity.this.showNetworkError();
                DettaglioPagamentoActivity.this.hideProgress();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity and other items go to the superclass; finally calls
        // b_2.f after either return.
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            return onOptionsItemSelected;
        } finally {
            b_2.f(event);
        }
    }
}
