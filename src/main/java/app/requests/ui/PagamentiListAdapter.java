/*
 * Shows payments grouped by year as one flat list. setListaPagamenti rebuilds items by inserting a
 * header Pagamento before each group and recording that header's index in sectionPositions.
 * getItemViewType answers from sectionPositions, while getView picks a header or payment layout by
 * whether anno is set. Tapping a payment row starts DettaglioPagamentoActivity with that item.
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
import it.daldetec.inailapp.dto.pagamenti.ListaPagamenti;
import it.daldetec.inailapp.dto.pratica.Pagamento;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PagamentiListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    /**
     * Holds headers and payments in display order, and every position in the list indexes into it.
     */
    public ArrayList<Pagamento> items = new ArrayList<Pagamento>();
    // positions of the year header rows in items
    public TreeSet<Integer> sectionPositions = new TreeSet<Integer>();

    public final Context context;

    public List<ListaPagamenti> listaPagamenti;

    public PagamentiListAdapter(FragmentActivity context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListaPagamenti(List<ListaPagamenti> listaPagamenti) {
        // Clearing both collections first makes each call replace the previous content instead of
        // appending to it.
        this.listaPagamenti = listaPagamenti;
        this.items.clear();
        this.sectionPositions.clear();

        for (ListaPagamenti listaDaMostrare : this.listaPagamenti) {
            // a Pagamento carrying only the year acts as section header
            Pagamento section = new Pagamento();
            section.setAnno(listaDaMostrare.getAnno()+"");
            this.addPagamento(section);

            for (Pagamento pratica : listaDaMostrare.getPagamenti()) {
                this.items.add(pratica);
                // The adapter is notified after each payment is added, as well as after each
                // header via addPagamento.
                notifyDataSetChanged();
            }
        }
    }

    public void addPagamento(final Pagamento item) {
        this.items.add(item);
        // The header's index is size minus 1, the slot it was just added to.
        this.sectionPositions.add(this.items.size() - 1);
        this.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a payment row and type 1 is a year header.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionPositions.contains(position) ? 1 : 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids change whenever the list is rebuilt.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {

        // A row is drawn as a payment only when its anno is null. Headers are the entries built in
        // setListaPagamenti with anno set.
        if(items.get(position).getAnno() == null){
            View rowView = this.inflater.inflate(R.layout.pratica_pagamento_riga, parent, false);
            TextView euro = (TextView) rowView.findViewById(R.id.euro);
            euro.setText(items.get(position).getImporto());
            TextView data = (TextView) rowView.findViewById(R.id.data);
            if(items.get(position).getDescTrattazione() != null){
                data.setText(items.get(position).getDataCtbVal());
            } else{
                data.setText(items.get(position).getData());
            }
            // Only payment rows get a click listener, so header rows do nothing when tapped.
            rowView.setOnClickListener(clicked -> onPagamentoClicked(this, position, clicked));
            return rowView;
        }
        if(items.get(position).getAnno() != null){
            View rowView = this.inflater.inflate(R.layout.activity_elenco_pagamenti_row_section, parent, false);
            TextView text = (TextView) rowView.findViewById(R.id.text);
            text.setText(items.get(position).getAnno());
            return rowView;
        }
        return null;
    }

    private void openPagamento(int position) {
        Intent intent = new Intent(context, DettaglioPagamentoActivity.class);
        Bundle bundle = new Bundle();
        // The flat index maps straight to the tapped payment, because headers are separate entries
        // in items.
        bundle.putSerializable("pagamento", items.get(position));
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Routes the click to openPagamento, and the event reaches b_2.f on either outcome before any
     * throwable is rethrown.
     */
    public static void onPagamentoClicked(PagamentiListAdapter pagamentiListAdapter, int position, View clicked) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(clicked);try {
        pagamentiListAdapter.openPagamento(position);
        b_2.f(event);
    } catch (Throwable t) {
        b_2.f(event);
        throw t;
    }
    }
}
