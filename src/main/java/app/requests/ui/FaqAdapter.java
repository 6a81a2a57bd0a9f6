/*
 * Lists FAQ titles from faqs. Tapping a row starts DettaglioFaqActivity with the FAQ's sysId under
 * "id". This adapter recycles row views, so the text and the click listener are rebound on every
 * call to getView. The list is empty while faqs is null.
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

import it.daldetec.inailapp.DettaglioFaqActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Faq;

import java.util.List;

public class FaqAdapter extends BaseAdapter {

    public final Context context;

    public List<Faq> faqs;

    public FaqAdapter(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if(this.faqs != null) return this.faqs.size();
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

        if (convertView == null) {
            // A layout is inflated only when the list has no recycled row to offer.
            convertView = inflater.inflate(R.layout.card_faq_lista, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.faq_card_text);
        textView.setText(faqs.get(position).getTitolo());

        // The listener is replaced on every bind. A recycled row therefore opens the FAQ at its
        // current position, not the one it first displayed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(clicked);try {
                Intent intent = new Intent(context, DettaglioFaqActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", ( (Faq) faqs.get(position)).getSysId());
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The event goes to b_2.f on both the success path and the exception path before
                // the throwable is rethrown.
                b_2.f(event);
            } catch (Throwable t){
                b_2.f(event);
                throw t;
            }
            }
        });

        return convertView;
    }
}
