/*
 * Feeds a list of Richiesta requests to a ListView. Each row inflates a card layout and fills it
 * through PageTracker.bindRequestCard. The row count follows the public requests list, which
 * callers set directly.
 */
package app.requests.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import app.util.PageTracker;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Richiesta;

import java.util.List;

public class RequestListAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Null until a caller assigns it; getCount then reports zero rows. After replacing it, callers
     * need notifyDataSetChanged so the list reads the new count.
     */
    public List<Richiesta> requests;

    public RequestListAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public int getCount() {
        // With requests at null the count is 0, so the ListView asks getView for no position, and
        // the requests.get call below is never reached.
        if (requests != null)
            return requests.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {return 0;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the stored context on each call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled convertView skips inflation. attachToRoot is false because the ListView adds
        // the row itself, while parent still supplies the layout parameters.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.card_mia_richiesta_lista, parent, false);
        // Binding runs for new and recycled rows alike, so a reused card is refilled with the
        // request at this position.
        PageTracker.bindRequestCard(convertView, requests.get(position), context);
        return convertView;
    }
}
