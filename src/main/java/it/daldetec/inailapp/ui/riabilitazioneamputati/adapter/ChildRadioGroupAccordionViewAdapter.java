/*
 * Shows the values of one accordion section as radio buttons, tracking the chosen row in the
 * single shared field selectedPosition. Binding moves selectedPosition to any row whose model is
 * flagged as selected. It checks a button only when its row matches selectedPosition, then hands
 * the adapter and holder to a ChildRadioCheckedListener.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.rehab.nav.adapter.ChildRadioCheckedListener;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.HeaderAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.List;

@Keep
public class ChildRadioGroupAccordionViewAdapter extends RecyclerView.Adapter<ChildRadioGroupAccordionViewAdapter.ChildRadioGroupViewHolder> {
    public List<PropertyValueModel> mArrayList;
    public ItemClickListener mItemClickListener;
    /**
     * -1 means no row is chosen, so no button is checked until some bound model is flagged as
     * selected. The field is public, so code outside the adapter can also change it.
     */
    public int selectedPosition = -1;
    public HeaderAccordionView headerAccordionView;

    public class ChildRadioGroupViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public ChildRadioGroupViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
        }
    }

    public ChildRadioGroupAccordionViewAdapter(List<PropertyValueModel> mArrayList, ItemClickListener mItemClickListener, HeaderAccordionView headerAccordionView) {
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
        // One view type per position, so a holder is never reused for a different row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ChildRadioGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_radio_button, parent, false);
        return new ChildRadioGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChildRadioGroupViewHolder holder, final int position) {
        // When several models are flagged, the last one bound becomes selectedPosition.
        if (mArrayList.get(holder.getAdapterPosition()).isSelectedAsFilter()) selectedPosition = holder.getAdapterPosition();

        holder.radioButton.setText(mArrayList.get(position).getValue());
        // Set before the listener is attached, so the new listener does not see this initial
        // state.
        holder.radioButton.setChecked(holder.getAdapterPosition() == selectedPosition);
        holder.radioButton.setOnCheckedChangeListener(new ChildRadioCheckedListener(this, holder));
    }
}
