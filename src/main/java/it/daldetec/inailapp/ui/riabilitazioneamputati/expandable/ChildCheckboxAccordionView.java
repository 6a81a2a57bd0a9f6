/*
 * Backs one accordion child that lists checkbox values in a RecyclerView. The constructor builds
 * the adapter over the given value list and passes it a listener bound to onItemSelected, so a
 * click on a row returns as that row's value string. onResolve then attaches a vertical
 * LinearLayoutManager and the adapter to mRecyclerView, which must already hold a view when it
 * runs. On each click, every list entry whose value equals the clicked string goes to the
 * FilterSelected callback as a CHECK filter, and then all rows are redrawn.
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
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.ChildCheckboxAccordionViewAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.FilterSelected;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.Collection;

import java.util.List;

@Keep
@c_2(R.layout.child_checkbox_group)
public class ChildCheckboxAccordionView {
    private static String TAG = ChildCheckboxAccordionView.class.getName();
    private ChildCheckboxAccordionViewAdapter mAdapter;
    private Context mContext;

    /**
     * The constructor hands this same list to the adapter as well.
     */
    private List<PropertyValueModel> mListCheckbox;
    private ItemClickListener mItemClickListener;
    private FilterSelected mFilterSelected;
    private HeaderAccordionView headerAccordionView;

    @h_2(R.id.recyclerViewCheckbox)
    public RecyclerView mRecyclerView;


    public ChildCheckboxAccordionView(Context context,
                                      FilterSelected filter,
                                      List<PropertyValueModel> listCheckboxProperty,
                                      HeaderAccordionView header) {
        mContext = context;
        mListCheckbox = listCheckboxProperty;
        // Assigned before the adapter is created, so the adapter receives a non-null listener.
        mItemClickListener = getItemClickListener();
        mFilterSelected = filter;
        headerAccordionView = header;
        mAdapter = new ChildCheckboxAccordionViewAdapter(listCheckboxProperty, mItemClickListener, header);
    }

    private ItemClickListener getItemClickListener() {
        return this::onItemSelected;
    }


    /**
     * Matching uses equals, so it is exact and case-sensitive, and every entry's value must be
     * non-null. If two entries hold the same text, each one reaches the callback. A string that
     * matches nothing calls nothing, but the adapter is still refreshed.
     */
    private void selectCheckedValue(String valueChecked) {
        mListCheckbox.stream().forEach(propertyValueModel -> {
            if (propertyValueModel.getValue().equals(valueChecked))
                mFilterSelected.setProperty(PropertyModel.FilterType.CHECK, propertyValueModel);
        });
        mAdapter.notifyDataSetChanged();
    }

    @g_2
    private void onResolve() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void onItemSelected(String value) {
        selectCheckedValue(value);
    }
}
