/*
 * Backs one accordion child that shows single-choice values in a RecyclerView. As in the checkbox
 * variant, the constructor wires an adapter to a listener bound to onItemSelected, and onResolve
 * attaches a LinearLayoutManager and that adapter to mRecyclerView. A click clears
 * selectedAsFilter on every entry, then sets it on each entry whose value equals the clicked
 * string. Each such entry is reported to FilterSelected as a RADIO filter, and the rows are
 * redrawn.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.expandable;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.j.a.m.c_2;
import e.j.a.m.g_2;
import e.j.a.m.h_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.ChildRadioGroupAccordionViewAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.FilterSelected;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.Collection;

import java.util.List;

@Keep
@c_2(R.layout.child_radio_group)
public class ChildRadioGroupAccordionView {
    private static String TAG = ChildRadioGroupAccordionView.class.getName();
    private ChildRadioGroupAccordionViewAdapter mAdapter;
    private Context mContext;

    private List<PropertyValueModel> mListRadioButtonProperty;
    private ItemClickListener mItemClickListener;
    private FilterSelected mFilterSelected;
    private HeaderAccordionView headerAccordionView;

    @h_2(R.id.recyclerViewRadioButton)
    public RecyclerView mRecyclerView;


    public ChildRadioGroupAccordionView(
            Context context,
            FilterSelected filter,
            List<PropertyValueModel> listRadioButtonProperty,
            HeaderAccordionView header) {
        mContext = context;
        mListRadioButtonProperty = listRadioButtonProperty;
        mItemClickListener = getItemClickListener();
        mFilterSelected = filter;
        headerAccordionView = header;
        mAdapter = new ChildRadioGroupAccordionViewAdapter(mListRadioButtonProperty, mItemClickListener, header);
    }

    private ItemClickListener getItemClickListener() {
        return this::onItemSelected;
    }

    private void selectRadioValue(String valueChecked) {
        // clear the previous selection before marking the chosen value
        mListRadioButtonProperty.stream().forEach(propModel -> propModel.setSelectedAsFilter(false));
        // This runs only after the clearing pass, so the new mark is not wiped. With values A, B
        // and C and a click on B, all three go false and then only B turns true. A string that
        // matches nothing leaves every entry unselected.
        mListRadioButtonProperty.stream().forEach(propModel -> selectedFilter(propModel, valueChecked));
        mAdapter.notifyDataSetChanged();

    }


    /**
     * The flag is set and the callback notified only on an exact, case-sensitive equals match, so
     * property.getValue() must not be null.
     */
    private void selectedFilter(PropertyValueModel property, String valueChecked) {
        if (property.getValue().equals(valueChecked)) {
            property.setSelectedAsFilter(true);
            mFilterSelected.setProperty(PropertyModel.FilterType.RADIO, property);
        }

    }

    public void onItemSelected(String value) {
        selectRadioValue(value);

    }

    @g_2
    public void onResolve() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }
}
