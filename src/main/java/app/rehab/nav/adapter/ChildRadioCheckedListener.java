/*
 * Handles a radio button in ChildRadioGroupAccordionViewAdapter becoming checked. It records the
 * row as the adapter's selected position, passes the button label to the item click listener, and
 * updates the accordion header to show one selection.
 */
package app.rehab.nav.adapter;

import android.widget.CompoundButton;
import android.widget.TextView;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.ChildRadioGroupAccordionViewAdapter;

import java.util.Objects;

public final class ChildRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChildRadioGroupAccordionViewAdapter radioAdapter;
    public final ChildRadioGroupAccordionViewAdapter.ChildRadioGroupViewHolder holder;

    public ChildRadioCheckedListener(ChildRadioGroupAccordionViewAdapter radioAdapter, ChildRadioGroupAccordionViewAdapter.ChildRadioGroupViewHolder holder) {
        this.radioAdapter = radioAdapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChildRadioGroupAccordionViewAdapter radioAdapter = this.radioAdapter;
        ChildRadioGroupAccordionViewAdapter.ChildRadioGroupViewHolder holder = this.holder;
        Objects.requireNonNull(radioAdapter);
        // Unchecked events are ignored, so a previous button losing its check changes nothing
        // here; only the newly checked row updates state.
        if (isChecked) {
            radioAdapter.selectedPosition = holder.getAdapterPosition();
            radioAdapter.mItemClickListener.onClick(holder.radioButton.getText().toString());

            TextView headerViewText = radioAdapter.headerAccordionView.getHeaderText();
            // The count is fixed at one because only the checked row reaches this line; with
            // header text "Filters" the header reads "Filters (1)".
            headerViewText.setText(radioAdapter.headerAccordionView.getMHeaderText() + " " + "(1)");
            // The spoken description joins two string resources around the header text and the
            // count of one.
            headerViewText.setContentDescription(headerViewText.getContext().getString(R.string.accessibilita_categoria_filtri) + radioAdapter.headerAccordionView.getMHeaderText() + ", 1 " + headerViewText.getContext().getString(R.string.accessibilita_filtro_selezionato));
        }
    }
}
