/*
 * Item-click handler for the step-1 object dropdown. It clears that field's error, stores the
 * object at the click position from the fragment's oggetti list, and then calls
 * loadCampiAggiuntivi.
 */
package app.error.dialog;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep1Fragment;

public final class Step1ObjectClickListener implements AdapterView.OnItemClickListener {
    public final DaldetecRispondeStep1Fragment.ObjectHolder holder;

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        DaldetecRispondeStep1Fragment.ObjectHolder holder = this.holder;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            holder.fragment.sp_oggettoTIL.setError(null);
            DaldetecRispondeStep1Fragment fragment = holder.fragment;
            // The position indexes oggetti directly, so the dropdown must list the objects in that
            // list's order.
            fragment.selectedOggetto = fragment.oggetti.get(position);
            holder.fragment.loadCampiAggiuntivi();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step1ObjectClickListener(DaldetecRispondeStep1Fragment.ObjectHolder holder) {
        this.holder = holder;
    }
}
