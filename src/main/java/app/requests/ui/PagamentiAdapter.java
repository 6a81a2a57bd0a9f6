/*
 * Lists the payments of pagamenti. An empty list shows one placeholder row, and a null list shows
 * nothing. Each real row shows the amount and a date. Tapping it goes through the static
 * onPagamentoClicked to openPagamento, which starts DettaglioPagamentoActivity with the Pagamento
 * as a serializable extra.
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
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pratica.Pagamento;

import java.util.List;

public class PagamentiAdapter extends BaseAdapter {

    public final Context context;

    public List<Pagamento> pagamenti;

    public PagamentiAdapter(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero payments give one row for the placeholder, while three payments give three rows.
        if(this.pagamenti != null) return this.pagamenti.isEmpty() ? 1 : this.pagamenti.size();
        else return 0;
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
        // The placeholder row gets no click listener, so tapping it opens nothing.
        if(pagamenti.isEmpty()){
            rowView = inflater.inflate(R.layout.pratica_pagamento_riga_vuota, parent, false);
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
            // The lambda captures this row's position, which openPagamento uses to pick the
            // payment.
            rowView.setOnClickListener(clicked -> onPagamentoClicked(this, position, clicked));
        }

        return rowView;
    }

    private void openPagamento(int position) {
        Intent intent = new Intent(context, DettaglioPagamentoActivity.class);
        Bundle bundle = new Bundle();
        // The Pagamento must be Serializable to travel in the bundle under "pagamento".
        bundle.putSerializable("pagamento", pagamenti.get(position));
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Wraps openPagamento so the event reaches b_2.f whether or not it throws, and the throwable
     * is then rethrown.
     */
    public static void onPagamentoClicked(PagamentiAdapter pagamentiAdapter, int position, View clicked) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(clicked);try {
        pagamentiAdapter.openPagamento(position);
        b_2.f(event);
    } catch (Throwable t) {
        b_2.f(event);
        throw t;
    }
    }
}
