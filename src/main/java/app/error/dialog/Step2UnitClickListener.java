/*
 * Item-click handler for the step-2 unit dropdown. It clears the field's error and stores the
 * entry of sedi at the click position as selectedSede.
 */
package app.error.dialog;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep2Fragment;

public final class Step2UnitClickListener implements AdapterView.OnItemClickListener {
    public final DaldetecRispondeStep2Fragment.UnitHolder holder;

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        DaldetecRispondeStep2Fragment.UnitHolder holder = this.holder;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            holder.fragment.sp_unitaTIL.setError(null);
            DaldetecRispondeStep2Fragment fragment = holder.fragment;
            // The position indexes sedi directly, so the dropdown must be filled from that list in
            // the same order. Step2EditorActionListener clears this choice before each new load.
            fragment.selectedSede = fragment.sedi.get(position);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step2UnitClickListener(DaldetecRispondeStep2Fragment.UnitHolder holder) {
        this.holder = holder;
    }
}
