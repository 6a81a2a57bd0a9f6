/*
 * Shows one practice's details in a list whose scrolling header holds a tab row, mirrored by a
 * floating tab row and filter bar. onInit wires the adapter and header, keeps both tab rows
 * selecting the same position, and asks the secondary service for the practice detail through
 * PraticaCallback. Each scroll recomputes whether the header tabs are on screen and toggles the
 * floating bar. The filter sheet offers a date range picker, apply and reset. applyFilters
 * rebuilds the adapter's payment list from the response through matchesPayment. Static click
 * helpers wrap each action between a_2.e and b_2.f calls.
 */
package it.daldetec.inailapp;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.appcenter.analytics.Analytics;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.listeners.BaseAuthActivity;
import app.listeners.DateRangeChangeListener;
import app.listeners.DismissDialogClickListener2;
import app.listeners.FilterApplyListener;
import app.listeners.FilterCloseListener;
import app.listeners.NoOpClickListener;
import app.core.common.PraticaCallback;
import app.requests.ui.PraticaDetailAdapter;
import app.network.api.PracticeApi;

import it.daldetec.inailapp.dto.elencopratiche.Pratiche;
import it.daldetec.inailapp.dto.pratica.DettaglioPraticaResponse;
import it.daldetec.inailapp.dto.pratica.Pagamento;
import it.daldetec.inailapp.dto.provvedimenti.Provvedimentus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DettaglioPraticaActivity extends BaseAuthActivity {
    public static final int defaultCode = 0;
    /**
     * Not assigned in this class's code; applyFilters dereferences it, so it must be set before
     * filters are applied or reset.
     */
    public DettaglioPraticaResponse response;
    /**
     * View inside the list header; whether it is on screen decides if the floating filter bar
     * appears.
     */
    public View headerTab;
    /**
     * dateFrom and dateTo are restored into the filter sheet only when both are non-null;
     * clearFilters nulls them.
     */
    public String dateFrom;
    public String dateTo;
    /**
     * An empty map means no filtering: applyFilters then shows every payment.
     */
    public HashMap filters = new HashMap<>();
    /**
     * While true, the filter bar stays visible even when the header tabs are on screen; it is
     * reset to false on clear and on an empty filter map.
     */
    public boolean filterActive = false;
    /**
     * Views of the most recent filter sheet; clearFilters writes to them, so it relies on
     * showFilterDialog having created them.
     */
    public TextView dateFromView;
    public TextView dateToView;
    public PraticaDetailAdapter adapter;
    public View header;
    /**
     * Holds the "pratica" extra, which supplies the office code and type for the detail request.
     */
    public Pratiche pratiche;
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_pratica;
    }

    /**
     * Each static click helper reports the click through a_2.e, runs one action, and calls b_2.f
     * in finally so the closing call runs even if the action throws.
     */
    public static void onDateFilterClick(DettaglioPraticaActivity activity, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.openDatePicker();
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Opens the PDF of the clicked measure, or an explanatory dialog when it has none.
     */
    public static void onProvvedimentoClick(DettaglioPraticaActivity activity, Provvedimentus provvedimentus, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.openPdf(provvedimentus);
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Resets all filters and closes the given filter sheet.
     */
    public static void onResetFiltersClick(DettaglioPraticaActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.clearFilters(dialog);
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Opens the filter sheet for the current tab.
     */
    public static void onFiltersClick(DettaglioPraticaActivity activity, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.showFilterDialog();
        } finally {
            b_2.f(event);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ListView listView = (ListView) findViewById(R.id.lista_certificazioni);
        PraticaDetailAdapter praticaDetailAdapter = new PraticaDetailAdapter(this);
        this.adapter = praticaDetailAdapter;
        listView.setAdapter(praticaDetailAdapter);
        // Inflated with no parent and added as a list header, so it scrolls away with the rows.
        this.header = getLayoutInflater().inflate(R.layout.activity_dettaglio_pratica_header, null);
        // Starts hidden; updateHeaderVisibility reveals it once the header tabs leave the screen.
        findViewById(R.id.filtri).setVisibility(View.GONE);
        findViewById(R.id.filtri).setOnClickListener(v -> onFiltersClick(this, v));
        listView.addHeaderView(this.header);
        final TabLayout tabs = (TabLayout) findViewById(R.id.tabs2);
        TabLayout tabLayout = (TabLayout) this.header.findViewById(R.id.tabs);
        this.tabLayout = tabLayout;
        this.headerTab = this.header.findViewById(R.id.header_tab);
        // Tab 0 is hidden in the header; updateHeaderVisibility hides tab 0 of the floating row
        // too.
        tabLayout.getTabAt(0).view.setVisibility(View.GONE);
        // keep the header tabs in sync with the floating tabs
        TabLayout.OnTabSelectedListener floatingTabsListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position check breaks the loop between the two listeners: when the header
                // tab is selected, headerTabsListener finds tabs2 already at that position and
                // stops.
                if (DettaglioPraticaActivity.this.tabLayout.getSelectedTabPosition() != tab.getPosition()) {
                    DettaglioPraticaActivity.this.tabLayout.selectTab(DettaglioPraticaActivity.this.tabLayout.getTabAt(tab.getPosition()), true);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        tabs.addOnTabSelectedListener(floatingTabsListener);
        TabLayout.OnTabSelectedListener headerTabsListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same guard in the other direction, so a floating-tab selection reaches this
                // listener once without bouncing back.
                if (tabs.getSelectedTabPosition() != tab.getPosition()) {
                    tabs.selectTab(tabs.getTabAt(tab.getPosition()), true);
                }
                // The adapter's tab follows the selected position.
                DettaglioPraticaActivity.this.adapter.tab = tab.getPosition();
                // The refresh changes the list height, so the header's on-screen state is
                // recomputed.
                DettaglioPraticaActivity.this.adapter.notifyDataSetChanged();
                DettaglioPraticaActivity.this.updateHeaderVisibility();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        this.tabLayout.addOnTabSelectedListener(headerTabsListener);
        // The listener is added before this select, so selecting tab 1 runs it: the adapter is set
        // to tab 1 and tabs2 follows.
        this.tabLayout.getTabAt(1).select();
        listView.setDividerHeight(2);
        Bundle bundle = getIntent().getExtras();
        // A missing "pratica" extra makes the getCodiceSede call below throw.
        Pratiche pratiche = (Pratiche) bundle.getSerializable("pratica");
        this.pratiche = pratiche;
        // getInt yields 0 when the key is missing. The empty-string concatenation below turns the
        // number into text, e.g. 1234 becomes "1234".
        Integer numeroCaso = Integer.valueOf(bundle.getInt("numeroCaso"));
        showProgress();
        String empty = "";
        this.authHelper.secondaryService.getPracticeDetail(this.authHelper.getBearerToken(), empty + numeroCaso, pratiche.getCodiceSede(), pratiche.getTipo(), empty, empty).enqueue(new PraticaCallback(this));
        // Every scroll callback recomputes header visibility, so the floating bar tracks the
        // header during flings too.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                DettaglioPraticaActivity.this.updateHeaderVisibility();
            }
        });
    }

    // shows the floating filter bar once the header tabs scroll off screen
    public void updateHeaderVisibility() {
        boolean visible;
        View view = this.headerTab;
        // The header tabs count as visible only when shown and their global visible rect
        // intersects the whole display rect from system metrics, e.g. 0,0 to 1080,2340.
        if (view == null || !view.isShown()) {
            visible = false;
        } else {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            visible = rect.intersect(new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels));
        }
        // Off screen: the floating filter bar and linearLayout2 appear, and tab 0 of the floating
        // row is hidden again on every call.
        if (!visible) {
            findViewById(R.id.filtri).setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayout2).setVisibility(View.VISIBLE);
            ((TabLayout) findViewById(R.id.tabs2)).getTabAt(0).view.setVisibility(View.GONE);
        } else {
            // On screen: the filter bar is hidden only on tab 1 with no active filter; on other
            // tabs it keeps its last visibility.
            if (this.tabLayout.getSelectedTabPosition() == 1 && !this.filterActive) {
                findViewById(R.id.filtri).setVisibility(View.GONE);
            }
            findViewById(R.id.linearLayout2).setVisibility(View.GONE);
        }
    }

    private void openDatePicker() {
        Analytics.trackEvent("Apertura filtro date");
        // A range picker whose confirm goes to DateRangeChangeListener with this activity, while
        // cancel does nothing.
        MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.dateRangePicker().build();
        materialDatePicker.addOnNegativeButtonClickListener(NoOpClickListener.INSTANCE);
        materialDatePicker.addOnPositiveButtonClickListener(new DateRangeChangeListener(this));
        materialDatePicker.show(getSupportFragmentManager(), "DATAPICKER");
    }

    private void showFilterDialog() {
        // The sheet opens only when the adapter is not on tab 0. tab is unboxed here, so it must
        // be non-null.
        if (this.adapter.tab.intValue() != 0) {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_filtri, null);
            final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheetDialog);
            this.dateFromView = (TextView) sheetView.findViewById(R.id.cal_dal);
            this.dateToView = (TextView) sheetView.findViewById(R.id.cal_al);
            // Earlier dates are shown only when both ends were chosen.
            if (!(this.dateTo == null || this.dateFrom == null)) {
                this.dateFromView.setText(this.dateFrom);
                this.dateToView.setText(this.dateTo);
            }
            mBottomSheetDialog.setContentView(sheetView);
            // Starts expanded so the whole sheet is visible without dragging.
            mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetView.findViewById(R.id.filtroDate).setOnClickListener(v -> onDateFilterClick(this, v));
            sheetView.findViewById(R.id.applica).setOnClickListener(new FilterApplyListener(this, mBottomSheetDialog));
            sheetView.findViewById(R.id.azzera).setOnClickListener(v -> onResetFiltersClick(this, mBottomSheetDialog, v));
            sheetView.findViewById(R.id.close_alert).setOnClickListener(new FilterCloseListener(mBottomSheetDialog));
            mBottomSheetDialog.show();
        }
    }

    private void clearFilters(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        Analytics.trackEvent("Azzera filtri");
        this.filterActive = false;
        this.filters.clear();
        // These views exist only after showFilterDialog has run; the sheet's reset button is the
        // path that reaches here.
        this.dateFromView.setText("");
        this.dateToView.setText("");
        this.dateFrom = null;
        this.dateTo = null;
        // With the map now empty, applyFilters restores the full payment list and the default
        // label before the sheet is dismissed.
        applyFilters();
        dialog.dismiss();
    }

    /**
     * With no filters, the response list is used as is and the label is reset. Otherwise each
     * payment is kept, in order, when matchesPayment(filters, p) returns true. Either way the
     * adapter is forced to tab 1 and refreshed.
     */
    public final void applyFilters() {
        List<Pagamento> pagamenti = new ArrayList<>();
        if (this.filters.isEmpty()) {
            this.filterActive = false;
            pagamenti = this.response.getElencoPagamenti();
            ((TextView) findViewById(R.id.filtri)).setText(R.string.filter_text);
        } else {
            for (Pagamento p : this.response.getElencoPagamenti()) {
                if (matchesPayment(this.filters, p)) pagamenti.add(p);
            }
        }
        updateHeaderVisibility();
        this.adapter.pagamenti = pagamenti;
        this.adapter.tab = 1;
        this.adapter.notifyDataSetChanged();
    }

    private void openPdf(Provvedimentus prov) {
        // Without a PDF, a single-button dialog explains it; builder.show() returns the dialog
        // that the OK listener dismisses.
        if (!prov.getCheckPdf()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            View view = getLayoutInflater().inflate(R.layout.alertdialog_anagrafica, null);
            view.setBackgroundResource(android.R.color.transparent);
            builder.setView(view);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.error_no_pdf_title);
            ((TextView) view.findViewById(R.id.dialog_message)).setText(R.string.non_esiste_pdf);
            DismissDialogClickListener2 dismissDialogClickListener = new DismissDialogClickListener2(builder.show());
            view.findViewById(R.id.dialog_single_ok).setOnClickListener(dismissDialogClickListener);
            return;
        }
        // Measures with a PDF are downloaded by id as document type PR.
        downloadPdf(prov.getIdPdf(), PracticeApi.DocumentType.PR, 2000, "0");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity and other items go to the superclass; finally calls
        // b_2.f after either return.
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            return onOptionsItemSelected;
        } finally {
            b_2.f(event);
        }
    }
}
