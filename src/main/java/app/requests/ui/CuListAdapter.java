/*
 * Lists yearly CU groups, one row per ListaCU in elenco. Each row shows the group's year and the
 * tax year of its first Cu. Tapping a row starts DettaglioCUActivity with both years passed as
 * strings. elenco is assigned from outside, and until then the list shows no rows.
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

import it.daldetec.inailapp.DettaglioCUActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.dettagliocu.Cu;
import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

public class CuListAdapter extends BaseAdapter {

    public final Context context;

    public List<ListaCU> elenco;

    public CuListAdapter(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a row before elenco is set.
        if(this.elenco != null) return this.elenco.size();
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
        // A fresh row is inflated on every call, and convertView is not used.
        View rowView = inflater.inflate(R.layout.cu_riga_anno, parent, false);

        ListaCU lista = elenco.get(position);

        TextView cuAnno = (TextView) rowView.findViewById(R.id.anno);
        cuAnno.setText(lista.getAnnoCU()+"");

        TextView cuTitolo = (TextView) rowView.findViewById(R.id.titolo);
        cuTitolo.setText(context.getString(R.string.elencocu_riga_titolo, lista.getAnnoCU()+""));

        TextView cuTesto = (TextView) rowView.findViewById(R.id.testo);
        // Only the first Cu of the group is read, so every group must hold at least one Cu.
        cuTesto.setText(context.getString(R.string.elencocu_riga_testo, ((Cu) lista.getCu().get(0)).getAnnoImposta()+""));

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(clicked);try {
                Intent intent = new Intent(context, DettaglioCUActivity.class);
                Bundle bundle = new Bundle();
                // Both extras are strings. An annoCU of 2021 is passed as "2021", and "anno"
                // carries the first Cu's tax year.
                bundle.putString("annoCU", lista.getAnnoCU()+"");
                bundle.putString("anno", ((Cu) lista.getCu().get(0)).getAnnoImposta()+"");
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The event goes to b_2.f whether the activity starts or throws, and the throwable
                // is rethrown afterwards.
                b_2.f(event);
            } catch (Throwable t) {
                b_2.f(event);
                throw t;
            }
            }
        });

        return rowView;
    }
}
