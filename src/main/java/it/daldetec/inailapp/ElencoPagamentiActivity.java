/*
 * Lists payments loaded from the network and lets the user filter them from a bottom sheet. onInit
 * wires the adapter and the filter button, shows progress and sends the payments request, whose
 * reply goes to ElencoPagamentiCallback along with this activity. The sheet offers three actions.
 * A date-range picker passes its result to DateRangeListener. Apply rebuilds the rows from
 * response under year headers. Clear restores pagamentiList and forgets the range. Neither field
 * is assigned in this class, so both must be set before those buttons are used. Every static click
 * handler wraps its work in a trace event that a finally block ends.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.microsoft.appcenter.analytics.Analytics;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.listeners.DateRangeListener;
import app.listeners.ElencoPagamentiCallback;
import app.listeners.FiltroCloseListener;
import app.listeners.NoOpClickListener2;
import app.requests.ui.PagamentiListAdapter;

import it.daldetec.inailapp.dto.pagamenti.ListaPagamenti;
import it.daldetec.inailapp.dto.pagamenti.ListaPagamentiResponse;
import it.daldetec.inailapp.dto.pratica.Pagamento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElencoPagamentiActivity extends BaseAuthActivity {

    /**
     * Raw map of filter keys to values. Whether it is empty decides if applyFilter shows every
     * payment or tests each one with matchesPayment.
     */
    public HashMap filters = new HashMap();

    public ListView pagamentiListView;
    public PagamentiListAdapter adapter;

    public List<ListaPagamenti> pagamentiList;
    public ListaPagamentiResponse response;

    /**
     * These two are reassigned each time the sheet is built, so they always refer to the views of
     * the latest sheet.
     */
    public TextView calDalText;
    public TextView calAlText;
    /**
     * The stored range is written back into the sheet only when both ends are non-null;
     * clearFilters sets both to null.
     */
    public String dataDal, dataAl;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_pagamenti;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();

        actionbar.setDisplayHomeAsUpEnabled(true);

        pagamentiListView = findViewById(R.id.lista_pagamenti);

        adapter = new  PagamentiListAdapter(this);

        TextView filtri = findViewById(R.id.filtri);

        // The click goes through the static onFilterClicked, so it is traced before the sheet
        // opens.
        filtri.setOnClickListener(v -> onFilterClicked(ElencoPagamentiActivity.this, v));

        pagamentiListView.setAdapter(adapter);
        pagamentiListView.setDividerHeight(1);

        showProgress();

        // The request runs asynchronously and onInit returns at once; the callback receives this
        // activity to act on the reply.
        authHelper.secondaryService
                .getPayments(authHelper.getBearerToken())
                .enqueue(new ElencoPagamentiCallback(this));
    }

    public static void  onFilterClicked(ElencoPagamentiActivity varActivity, View view) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.Clicked;
        ClickTracker.trackClick(view);

        try {
            varActivity.showFilterDialog();
        } finally {
            EventTracer.endEvent(event);
        }
    }

    private void showFilterDialog() {

        // A fresh view and dialog are built on each open, so nothing typed into an earlier sheet
        // carries over except dataDal and dataAl.
        View view = getLayoutInflater().inflate(R.layout.dialog_filtri, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ElencoPagamentiActivity.this, R.style.BottomSheetDialog);

        calDalText = view.findViewById(R.id.cal_dal);
        calAlText = view.findViewById(R.id.cal_al);

        // With only one end set, both fields keep the layout's own text.
        if (dataAl != null && dataDal != null) {
            calDalText.setText(dataDal);
            calAlText.setText(dataAl);
        }

        mBottomSheetDialog.setContentView(view);
        view.findViewById(R.id.filtroDate).setOnClickListener(view1 -> onDatePickerClicked(ElencoPagamentiActivity.this, view1));

        view.findViewById(R.id.applica).setOnClickListener(view1 -> onApplyClicked(ElencoPagamentiActivity.this, mBottomSheetDialog, view1));

        // Opens the sheet fully expanded instead of at its peek height.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        view.findViewById(R.id.azzera).setOnClickListener(view1 -> onClearClicked(ElencoPagamentiActivity.this, mBottomSheetDialog, view1));
        view.findViewById(R.id.close_alert).setOnClickListener(new FiltroCloseListener(mBottomSheetDialog));

        mBottomSheetDialog.show();
    }


    public static void onApplyClicked(ElencoPagamentiActivity varActivity, BottomSheetDialog mBottomSheetDialog, View view) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.Clicked;
        ClickTracker.trackClick(view);

        try {
            varActivity.applyFilter(mBottomSheetDialog);
        } finally {
            EventTracer.endEvent(event);
        }

    }

    private void applyFilter(BottomSheetDialog mBottomSheetDialog) {
        Analytics.trackEvent("Applica filtro");

        // When any filter is set, the "trattazione" key is added with a null value. The map stays
        // non-empty, so the matching branch below is taken.
        if (!filters.isEmpty()) filters.put("trattazione", null);

        List<ListaPagamenti> filtrati = new ArrayList<>();

        // With no filters, every payment from every group in response is kept and the filter
        // button gets back its filter_text label.
        if(filters.isEmpty()){
            for (ListaPagamenti mypagamenti : response.getListaPagamenti()) {
                ((List) filtrati).addAll(mypagamenti.getPagamenti());
            }
            TextView filtri = findViewById(R.id.filtri);
            filtri.setText(R.string.filter_text);
        } else {
            for (ListaPagamenti mypagamenti : response.getListaPagamenti()) {
                for (Pagamento pag : mypagamenti.getPagamenti()) {
                    if (matchesPayment(filters, pag)) ((List) filtrati).add(pag);
                }
            }
        }
        // Items and section positions are cleared together, so the rows and headers are rebuilt
        // from scratch and stay consistent.
        adapter.items.clear();
        adapter.sectionPositions.clear();
        String tmpAnno = "";
        for (Pagamento pag : (List<Pagamento>) (List) filtrati) {
            // The year is everything from index 6 of getDataCtbVal, or of getData when that is
            // null. A ten-character value keeps its last four characters. The chosen string must
            // be at least six characters long.
            String anno = pag.getDataCtbVal() != null ? pag.getDataCtbVal() : pag.getData();
            anno = anno.subSequence(6, anno.length()).toString();
            // A header row is added whenever the year differs from the previous payment's. A year
            // that comes back after a different one gets a second header.
            if(!tmpAnno.equals(anno)) {
                Pagamento pagHeader = new Pagamento();
                pagHeader.setAnno(anno + "");
                tmpAnno = anno;
                adapter.addPagamento(pagHeader);
            }
            adapter.items.add(pag);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        mBottomSheetDialog.dismiss();
    }

    public static void onClearClicked(ElencoPagamentiActivity varActivity, BottomSheetDialog mBottomSheetDialog, View view) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.Clicked;
        ClickTracker.trackClick(view);

        try {
            varActivity.clearFilters(mBottomSheetDialog);
        } finally {
            EventTracer.endEvent(event);
        }
    }

    private void clearFilters(BottomSheetDialog mBottomSheetDialog) {
        Analytics.trackEvent("Azzera filtri");
        // The full list is restored through setListaPagamenti(pagamentiList) rather than from
        // response, after the filters and rows are cleared.
        filters.clear();
        adapter.items.clear();
        adapter.setListaPagamenti(pagamentiList);
        adapter.notifyDataSetChanged();

        // Non-null here because the clear button exists only on the sheet that assigned these
        // views.
        calDalText.setText("");
        calAlText.setText("");
        // Reset so the next sheet does not fill in the cleared range again.
        dataAl = null;
        dataDal = null;
        mBottomSheetDialog.dismiss();
    }

    public static void onDatePickerClicked(ElencoPagamentiActivity varActivity, View view) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.Clicked;
        ClickTracker.trackClick(view);

        try {
            varActivity.showDatePicker();
        } finally {
            EventTracer.endEvent(event);
        }
    }

    private void showDatePicker() {
        Analytics.trackEvent("Apertura filtro date");
        // Range picker: the chosen range goes to DateRangeListener with this activity, and the
        // cancel button's listener is a shared instance.
        MaterialDatePicker picker = MaterialDatePicker.Builder.dateRangePicker().build();

        picker.addOnNegativeButtonClickListener(NoOpClickListener2.instance);
        picker.addOnPositiveButtonClickListener(new DateRangeListener(ElencoPagamentiActivity.this));
        // The "DATAPICKER" tag names the picker fragment in the support fragment manager.
        picker.show(getSupportFragmentManager(), "DATAPICKER");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull  MenuItem item) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.OptionsItemSelected;
        ClickTracker.trackOptionsItem(item);

        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            EventTracer.endEvent(event);
        }
    }

}
