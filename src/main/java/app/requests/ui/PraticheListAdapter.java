/*
 * Shows practices grouped under year headers, using one flat items list. Both items and
 * sectionPositions are public, and nothing in this class writes them. Whoever fills items must
 * therefore also record every header index in sectionPositions, since getView picks the layout
 * only from that set. Item rows show the type, accident date, case number and status, and tapping
 * one starts DettaglioPraticaActivity.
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

import it.daldetec.inailapp.DettaglioPraticaActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.elencopratiche.ListaPratiche;
import it.daldetec.inailapp.dto.elencopratiche.Pratiche;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PraticheListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public final Context context;

    public List<ListaPratiche> listaPratiche;

    public ArrayList<Pratiche> items = new ArrayList<Pratiche>();
    // positions of the year header rows in items
    public TreeSet<Integer> sectionPositions = new TreeSet<Integer>();

    public PraticheListAdapter(FragmentActivity context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header detection relies only on sectionPositions. An index missing from the set is drawn
        // as an item row even if it holds a header.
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
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        int type = this.getItemViewType(position);
        if (type == 0) {
            View rowView = this.inflater.inflate(R.layout.activity_elenco_pratiche_row_item, parent, false);
            TextView titolo = (TextView) rowView.findViewById(R.id.text);
            // The title is the type, then " del ", then the accident date.
            titolo.setText(items.get(position).getTipo() + " del " + items.get(position).getDataInfortunio());
            TextView caso = (TextView) rowView.findViewById(R.id.caso);
            // The case number is turned into a string before being inserted into the localized
            // format.
            caso.setText(context.getString(R.string.elencopratiche_numerocaso, items.get(position).getNumeroCaso() + ""));
            TextView stato = (TextView) rowView.findViewById(R.id.stato);
            stato.setText(items.get(position).getStato());

            rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(clicked);try {
                Intent intent = new Intent(context, DettaglioPraticaActivity.class);
                Bundle bundle = new Bundle();
                // The case number is sent both as an int and inside the serialized Pratiche, so
                // the detail screen can read either one.
                bundle.putInt("numeroCaso", items.get(position).getNumeroCaso());
                bundle.putSerializable("pratica", items.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The event goes to b_2.f on both the normal path and the throwing path before the
                // throwable is rethrown.
                b_2.f(event);
            } catch(Throwable t){
                b_2.f(event);
                throw t;
            }
            }
        });

            return rowView;
        }

        if (type == 1) {
            View rowView = this.inflater.inflate(R.layout.activity_elenco_pratiche_row_section, parent, false);
            TextView text = (TextView) rowView.findViewById(R.id.text);
            // A header row shows only the entry's anno.
            text.setText(items.get(position).getAnno());

            return rowView;
        }
        return null;
    }

}
