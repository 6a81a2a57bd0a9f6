/*
 * Shows one checkbox per PropertyValueModel inside an accordion section and keeps the section
 * header in step with how many boxes are ticked. Each bind records the model's selected flag in a
 * position-to-boolean map and restores the box from that map. It then attaches a
 * ChildCheckboxCheckedListener that receives this adapter, the holder and the position, and
 * recounts the map to rewrite the header text and its accessibility description. Because the count
 * comes from the map, it covers only positions bound so far.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.rehab.nav.adapter.ChildCheckboxCheckedListener;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.HeaderAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Keep
public class ChildCheckboxAccordionViewAdapter extends RecyclerView.Adapter<ChildCheckboxAccordionViewAdapter.ChildCheckboxViewHolder> {
    public List<PropertyValueModel> mArrayList;
    public ItemClickListener mItemClickListener;
    /**
     * Maps position to checked state. It is filled from the models in onBindViewHolder and read by
     * getNumberChecked, and being public it can be changed from outside the class.
     */
    public Map<Integer, Boolean> mMapPositionChecked = new HashMap<>();
    public HeaderAccordionView headerAccordionView;

    public class ChildCheckboxViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ChildCheckboxViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkboxChild);
        }
    }

    public ChildCheckboxAccordionViewAdapter(List<PropertyValueModel> mArrayList, ItemClickListener mItemClickListener, HeaderAccordionView headerAccordionView) {
        this.mArrayList = mArrayList;
        this.mItemClickListener = mItemClickListener;
        this.headerAccordionView = headerAccordionView;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ChildCheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_checkbox, parent, false);
        return new ChildCheckboxViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChildCheckboxViewHolder holder, final int position) {
        final PropertyValueModel model = mArrayList.get(holder.getAdapterPosition());
        mMapPositionChecked.put(holder.getAdapterPosition(), model.isSelectedAsFilter());

        holder.checkBox.setText(model.getValue());
        holder.checkBox.setChecked(
                Objects.nonNull(mMapPositionChecked.get(holder.getAdapterPosition()))
                        ? mMapPositionChecked.get(holder.getAdapterPosition()) : false
        );
        // Attached after setChecked, so restoring the state during binding is not reported to this
        // new listener.
        holder.checkBox.setOnCheckedChangeListener(new ChildCheckboxCheckedListener(this, holder, position));

        // Header shows the number of selected filters, also for accessibility
        int numberChecked = getNumberChecked();
        TextView headerText = headerAccordionView.getHeaderText();
        headerText.setText(headerAccordionView.getMHeaderText() + " (" + numberChecked + ")");
        // For example, a header "Materials" with two ticked entries becomes "Materials (2)".
        // Counts above one use accessibilita_filtri_selezionati, while zero or one use
        // accessibilita_filtro_selezionato.
        if (numberChecked > 1) {
            headerText.setContentDescription(
                    holder.checkBox.getContext().getString(R.string.accessibilita_categoria_filtri)
                            + headerAccordionView.getMHeaderText() + ", "
                            + numberChecked
                            + holder.checkBox.getContext().getString(R.string.accessibilita_filtri_selezionati)
            );
        } else {
            headerText.setContentDescription(
                    holder.checkBox.getContext().getString(R.string.accessibilita_categoria_filtri)
                            + headerAccordionView.getMHeaderText() + ", "
                            + numberChecked
                            + holder.checkBox.getContext().getString(R.string.accessibilita_filtro_selezionato)
            );
        }
    }

    /**
     * Counts the map entries whose value is true, and an empty map gives 0. A null value would
     * throw a NullPointerException when unboxed in the if test.
     */
    private int getNumberChecked() {
        int selected = 0;
        for (Map.Entry<Integer, Boolean> e : mMapPositionChecked.entrySet()) {
            if (e.getValue()) selected++;
        }
        return selected;
    }
}
