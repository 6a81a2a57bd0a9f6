/*
 * Backs a two-tab list for one pratica. tab 0 shows the richieste and tab 1 shows the pagamenti.
 * getCount and getView both switch on tab, and the list for the current tab must be non-null for
 * rows to appear. An empty list yields one placeholder row. Row clicks go through the static
 * onRichiestaClicked or onPagamentoClicked to openRichiesta or openPagamento, which start the
 * matching detail activity and also send pratica. Because openPagamento calls
 * pratica.getDettaglioPratica, pratica must be set before a payment row is tapped.
 */
package app.requests.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.DettaglioPagamentoActivity;
import it.daldetec.inailapp.DettaglioRichiestaPraticaActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pratica.DettaglioPraticaResponse;
import it.daldetec.inailapp.dto.pratica.Pagamento;
import it.daldetec.inailapp.dto.pratica.Richiestum;

import java.util.List;

public class PraticaDetailAdapter extends BaseAdapter {

    public final Context context;

    public List<Pagamento> pagamenti;

    public List<Richiestum> richieste;

    public DettaglioPraticaResponse pratica;

    // 0 = richieste, 1 = pagamenti
    public Integer tab = 0;

    public PraticaDetailAdapter(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (tab == 0) {
            // Zero requests give one placeholder row, five give five, and a null list gives no
            // rows.
            if(this.richieste != null) return this.richieste.isEmpty() ? 1 : this.richieste.size();
            else return 0;
        } else {
            if(this.pagamenti != null) return this.pagamenti.isEmpty() ? 1 : this.pagamenti.size();
            else return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
        if (tab == 0) {
            // The placeholder row has no listener, so tapping it opens nothing.
            if(richieste.isEmpty()){
                rowView = inflater.inflate(R.layout.pratica_richiesta_riga_vuota, parent, false);;
            } else {
                rowView = inflater.inflate(R.layout.pratica_richiesta_riga, parent, false);
                TextView titolo = (TextView) rowView.findViewById(R.id.titolo);
                // The title reads as the trattazione description followed by " del " and the
                // opening date.
                titolo.setText(richieste.get(position).getDescTrattazione() + " del " + richieste.get(position).getDataApertura());
                TextView stato = (TextView) rowView.findViewById(R.id.stato);
                stato.setText(richieste.get(position).getStatoTrattazione());
                // The lambda captures the row position that openRichiesta later uses to index
                // richieste.
                rowView.setOnClickListener(clicked -> onRichiestaClicked(this, position, clicked));
            }
        } else if (tab == 1) {
            if(pagamenti.isEmpty()){
                rowView = inflater.inflate(R.layout.pratica_pagamento_riga_vuota, parent, false);;
            } else {
                rowView = inflater.inflate(R.layout.pratica_pagamento_riga, parent, false);
                TextView euro = (TextView) rowView.findViewById(R.id.euro);
                euro.setText(pagamenti.get(position).getImporto());
                TextView data = (TextView) rowView.findViewById(R.id.data);
                // When descTrattazione is present the row shows dataCtbVal, and otherwise it shows
                // data.
                if(pagamenti.get(position).getDescTrattazione() != null){
                    data.setText(pagamenti.get(position).getDataCtbVal());
                } else{
                    data.setText(pagamenti.get(position).getData());
                }
                rowView.setOnClickListener(clicked -> onPagamentoClicked(this, position, clicked));
            }
        }
        return rowView;
    }

    private void openRichiesta(int position) {
        Intent intent = new Intent(context, DettaglioRichiestaPraticaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("richiesta", richieste.get(position));
        // The request screen receives the whole DettaglioPraticaResponse, while openPagamento
        // passes only its getDettaglioPratica part under the same "pratica" key.
        bundle.putSerializable("pratica",pratica);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void openPagamento(int position) {
        Intent intent = new Intent(context, DettaglioPagamentoActivity.class);
        Bundle bundle = new Bundle();
        // This fails if pratica is still null when a payment row is tapped.
        bundle.putSerializable("pratica", pratica.getDettaglioPratica());
        bundle.putSerializable("pagamento", pagamenti.get(position));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Calls openPagamento, passing the event to b_2.f on both the success path and the exception
     * path, then rethrows any throwable.
     */
    public static void onPagamentoClicked(PraticaDetailAdapter praticaDetailAdapter, int position, View clicked) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(clicked);try {
        praticaDetailAdapter.openPagamento(position);
        b_2.f(event);
    } catch (Throwable t) {
        b_2.f(event);
        throw t;
    }
    }

    /**
     * Same pattern for requests: openRichiesta runs, and the event reaches b_2.f whether or not it
     * throws.
     */
    public static void onRichiestaClicked(PraticaDetailAdapter praticaDetailAdapter, int position, View clicked) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(clicked);try {
        praticaDetailAdapter.openRichiesta(position);
        b_2.f(event);
    } catch (Throwable t) {
        b_2.f(event);
        throw t;
    }
    }
}
