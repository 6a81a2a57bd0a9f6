/*
 * Lists PropertyModel entries as single text lines of the form "NAME: value". The upper-cased
 * label is bold and only the first value of each property is shown. Only the last row displays the
 * divider.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;

import java.util.List;
import java.util.Locale;

@Keep
public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.PropertyViewHolder> {
    /**
     * Public, and replaced wholesale through setPropertyList.
     */
    public List<PropertyModel> mArrayList;

    public static class PropertyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View divider;

        public PropertyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
            divider = view.findViewById(R.id.divider);
        }
    }

    public PropertyAdapter(List<PropertyModel> mArrayList) {
        this.mArrayList = mArrayList;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between rows.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.property_item, parent, false);
        return new PropertyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, final int position) {
        PropertyModel propertyModel = mArrayList.get(position);

        String labelValueText = propertyModel.getName() + ": ";
        // Only the label is upper-cased, using Locale.ROOT so the result does not depend on the
        // device language. The value list must hold at least one element or get(0) throws. For
        // example, name "Weight" with value "2 kg" gives "WEIGHT: 2 kg".
        String text = labelValueText.toUpperCase(Locale.ROOT) + propertyModel.getValueList().get(0).getValue();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Bold covers the label, colon and space, measured on the label before upper-casing.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, labelValueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.nameText.setText(spannableString);

        // Only the last row shows the divider
        if (holder.getAdapterPosition() != mArrayList.size() - 1) {
            // With three rows, rows 0 and 1 hide the divider and row 2 shows it. Both branches set
            // visibility explicitly so a reused view never keeps a stale state.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh it before new
     * rows appear.
     */
    public void setPropertyList(List<PropertyModel> propertyList) {
        this.mArrayList = propertyList;
    }
}
