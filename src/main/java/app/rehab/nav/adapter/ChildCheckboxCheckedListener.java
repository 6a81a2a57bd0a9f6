/*
 * Reacts to a checkbox row being toggled in ChildCheckboxAccordionViewAdapter. It records the new
 * state in the adapter, sets the selected-as-filter flag on the matching model item, and passes
 * the checkbox label to the adapter's item click listener. The position is captured when the
 * listener is created, so it stays fixed for this instance.
 */
package app.rehab.nav.adapter;

import android.widget.CompoundButton;

import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.ChildCheckboxAccordionViewAdapter;

public final class ChildCheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChildCheckboxAccordionViewAdapter checkboxAdapter;
    public final ChildCheckboxAccordionViewAdapter.ChildCheckboxViewHolder holder;
    public final int position;

    public ChildCheckboxCheckedListener(ChildCheckboxAccordionViewAdapter checkboxAdapter, ChildCheckboxAccordionViewAdapter.ChildCheckboxViewHolder holder, int position) {
        this.checkboxAdapter = checkboxAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChildCheckboxAccordionViewAdapter checkboxAdapter = this.checkboxAdapter;
        ChildCheckboxAccordionViewAdapter.ChildCheckboxViewHolder holder = this.holder;
        int position = this.position;
        // The checked state is keyed by holder.getAdapterPosition(), while the model list is indexed by the
        // captured position.
        checkboxAdapter.mMapPositionChecked.put(holder.getAdapterPosition(), isChecked);
        // The model item's filter flag follows the checkbox, so it is set on check and cleared on
        // uncheck.
        checkboxAdapter.mArrayList.get(position).setSelectedAsFilter(isChecked);
        // This runs after both stores, so the listener already sees the new map and model state;
        // it receives the label text, not a position.
        checkboxAdapter.mItemClickListener.onClick(holder.checkBox.getText().toString());
    }
}
