/*
 * Shows one Richiestum of a pratica with its getPagamentiTrattazione list, and lets the user open
 * its provisions in a bottom sheet. onInit reads the Serializable "richiesta" and "pratica"
 * extras. It places a header with title, state and a provisions button, plus a "Pagamenti" label,
 * above a ListView fed by PagamentiAdapter, then hands the adapter its list. Tapping the
 * provisions button calls getProvisions with the case number and type from the pratica and the
 * code and opening date from the richiesta, then builds the sheet from the response.
 */
package it.daldetec.inailapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.listeners.DialogDismissListener3;
import app.main.core.ProvvedimentoClickListener;
import app.requests.ui.PagamentiAdapter;

import it.daldetec.inailapp.dto.pratica.DettaglioPraticaResponse;
import it.daldetec.inailapp.dto.pratica.Richiestum;
import it.daldetec.inailapp.dto.provvedimenti.ListaProvvedimentiResponse;
import it.daldetec.inailapp.dto.provvedimenti.Provvedimentus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DettaglioRichiestaPraticaActivity extends BaseAuthActivity {
    public PagamentiAdapter pagamentsAdapter;
    public Richiestum richiesta;
    public DettaglioPraticaResponse dettaglioPratica;
    public View headerView;

    @Override
    public void onInit(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Both extras are cast without checks, so the screen expects them to be present and of
        // these types.
        this.richiesta = (Richiestum) extras.getSerializable("richiesta");
        this.dettaglioPratica = (DettaglioPraticaResponse) extras.getSerializable("pratica");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.pagamentsAdapter = new PagamentiAdapter(this);

        ListView lista = findViewById(R.id.lista_pagamenti);
        lista.setAdapter(pagamentsAdapter);
        this.headerView = getLayoutInflater().inflate(R.layout.activity_dettaglio_richiesta_pratica_header, null);
        ((TextView) headerView.findViewById(R.id.titolo_pratica)).setText(richiesta.getDescTrattazione() + " del " + richiesta.getDataApertura());
        ((TextView) headerView.findViewById(R.id.stato)).setText(richiesta.getStatoTrattazione());

        headerView.findViewById(R.id.visualizzaProvedimenti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(v);
                try {
                    // Progress is shown before the call, and both onResponse and onFailure hide it
                    // first thing.
                    showProgress();
                    Call<ListaProvvedimentiResponse> requestProvedimenti = authHelper.secondaryService.getProvisions(
                            authHelper.getBearerToken(),
                            dettaglioPratica.getDettaglioPratica().getNumeroCaso(),
                            dettaglioPratica.getDettaglioPratica().getTipo(),
                            richiesta.getCodTrattazione(),
                            richiesta.getDataApertura()
                    );

                    requestProvedimenti.enqueue(new Callback<ListaProvvedimentiResponse>() {
                        @Override
                        public void onResponse(Call<ListaProvvedimentiResponse> call, Response<ListaProvvedimentiResponse> response) {
                            hideProgress();
                            // When this returns true the handler stops here without building the
                            // sheet.
                            if (validateOrShowError(response)) {
                                return;
                            }

                            // Only the first entry of getListaProvvedimenti() is used. A null body
                            // or an empty outer list shows no sheet at all, while a null or empty
                            // inner list still shows the sheet with the lista_vuota message.
                            if (response.body()!=null && !response.body().getListaProvvedimenti().isEmpty()) {

                                DettaglioRichiestaPraticaActivity activity=DettaglioRichiestaPraticaActivity.this;
                                List<Provvedimentus> listaProvedimenti = response.body().getListaProvvedimenti().get(0).getProvvedimenti();
                                View v = activity.getLayoutInflater().inflate(R.layout.dialog_lista_provvedimenti, null);

                                final LinearLayout elencoProvedimenti = v.findViewById(R.id.listaProvvedimenti);


                                if(listaProvedimenti==null || listaProvedimenti.isEmpty()) {
                                    v.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
                                } else {

                                    for ( Provvedimentus provedimento : listaProvedimenti ) {
                                        View provedimentoView = activity.getLayoutInflater().inflate(R.layout.dialog_lista_provvedimenti_item, null);

                                        // The row title is the dettaglio_pratica_provvedimento
                                        // string formatted with the provision's opening date.
                                        // Provisions whose getCheckPdf() is false get the
                                        // ic_shape_copy image, and the rest keep the layout's
                                        // image.
                                        String nomeProvvedimento = getString(R.string.dettaglio_pratica_provvedimento,provedimento.getDataApertura());
                                        if(!provedimento.getCheckPdf()) {
                                            ((ImageView)provedimentoView.findViewById(R.id.image)).setImageResource(R.drawable.ic_shape_copy);
                                        }

                                        ((TextView) provedimentoView.findViewById(R.id.titolodoc)).setText(nomeProvvedimento);
                                        elencoProvedimenti.addView(provedimentoView);

                                        // Each row gets its own listener holding the activity and
                                        // that provision.
                                        provedimentoView.setOnClickListener(new ProvvedimentoClickListener(activity, provedimento));
                                    }
                                }


                                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setContentView(v);
                                // Opens the sheet fully expanded instead of at its default
                                // collapsed height.
                                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                                v.findViewById(R.id.close_alert).setOnClickListener(new DialogDismissListener3(activity, dialog));

                                dialog.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ListaProvvedimentiResponse> call, Throwable t) {
                            hideProgress();
                            showNetworkError();
                        }
                    });
                } finally {
                    b_2.f(event);
                }
            }
        });


        // headerView is added before the label, so it sits above "Pagamenti" at the top of the
        // list, and both headers scroll with the rows.
        lista.addHeaderView(headerView);
        lista.setDividerHeight(2);
        TextView pagamenti = new TextView(this);
        pagamenti.setText("Pagamenti");
        pagamenti.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // setPadding takes pixels while setTextSize(20) is in sp, so the padding does not scale
        // with screen density the way the text does.
        pagamenti.setPadding(70, 20, 0, 20);
        pagamenti.setTextSize(20);
        pagamenti.setTypeface(null, Typeface.BOLD);

        lista.addHeaderView(pagamenti);

        // The adapter's list field is assigned directly, so notifyDataSetChanged is needed for the
        // ListView to redraw its rows.
        pagamentsAdapter.pagamenti = richiesta.getPagamentiTrattazione();
        pagamentsAdapter.notifyDataSetChanged();
        pagamentsAdapter.pagamenti = richiesta.getPagamentiTrattazione();
        pagamentsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_richiesta_pratica;
    }

    /**
     * Same home handling and try/finally wrapping as in DettaglioRichiestaActivity: the up arrow
     * finishes the screen and b_2.f(event) runs on every exit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(event);
        }
    }
}
