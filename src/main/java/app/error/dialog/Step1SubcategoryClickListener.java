/*
 * Item-click handler for the step-1 subcategory dropdown. It clears the field's error, stores the
 * subcategory at the click position, resets the object choice, and loads objects for the new
 * subcategory's value.
 */
package app.error.dialog;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep1Fragment;

public final class Step1SubcategoryClickListener implements AdapterView.OnItemClickListener {
    public final DaldetecRispondeStep1Fragment.SubcategoryHolder holder;

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        DaldetecRispondeStep1Fragment.SubcategoryHolder holder = this.holder;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            holder.fragment.sp_sottocategorieTIL.setError(null);
            DaldetecRispondeStep1Fragment fragment = holder.fragment;
            // The position indexes sottocategorie directly, so the dropdown must follow that
            // list's order.
            fragment.selectedSottocategoria = fragment.sottocategorie.get(position);
            // The reset comes before loading, so an object picked under the previous subcategory
            // isn't kept with the new one.
            holder.fragment.resetOggetto();
            DaldetecRispondeStep1Fragment fragment1 = holder.fragment;
            fragment1.loadOggetti(fragment1.selectedSottocategoria.getValue());
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step1SubcategoryClickListener(DaldetecRispondeStep1Fragment.SubcategoryHolder holder) {
        this.holder = holder;
    }
}
