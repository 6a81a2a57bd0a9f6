/*
 * Shows the details of one office, passed as JSON in the "sede" extra: contact fields, address,
 * and one tab for each opening-hours category that has at least one entry. onInit parses the JSON
 * with Gson, fills the bound views, trims the TabLayout down to the categories present and
 * attaches a listener that calls mostraOrari, which rebuilds the hours panel for the chosen tab.
 * The categorie array built in onInit is shared state that mostraOrari indexes by tab position, so
 * onInit must finish before any tab event. A directions button opens a maps URL for the office
 * coordinates, and a scanned on-site code forwards straight to service selection.
 */
package it.daldetec.inailapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.listeners.OpenServiceListener;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.dto.Oraio;
import it.daldetec.inailapp.dto.Sede;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DettaglioSedeActivity extends BaseAuthActivity {

    public static final int CODICE_ZERO = 0;

    /**
     * Set once in onInit from the JSON extra; mostraOrari and chiamataIndicazioni both read it, so
     * neither may run before onInit.
     */
    public Sede sede = null;

    /**
     * Present categories in the fixed order LAVORATORI, AZIENDE, AMBULATORIO; index i is the
     * category of the tab now at position i.
     */
    public String[] categorie;
    public TabLayout tabLayout;
    /**
     * True when the auth helper reports an active notice; in that case the posto area is dimmed to
     * half opacity and the attention banner is shown.
     */
    public boolean inAttenzione = false;

    @BindView(R.id.titolo) public TextView titolo;
    @BindView(R.id.indirizzo) public TextView indirizzo;
    @BindView(R.id.responsabile) public TextView responsabile;
    @BindView(R.id.telefono) public TextView telefono;
    @BindView(R.id.fax) public TextView fax;
    @BindView(R.id.email) public TextView email;
    @BindView(R.id.pec) public TextView pec;
    @BindView(R.id.codiceUnita) public TextView codiceUnita;
    @BindView(R.id.posto) public LinearLayout posto;
    @BindView(R.id.prendi_posto) public LinearLayout prendiposto;
    @BindView(R.id.attenzione) public RelativeLayout attenzione;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_sede;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are read without a null check, so the activity expects to be started with them; a
        // missing "onSiteCodeScanned" reads as false.
        Bundle bundle = getIntent().getExtras();

        String sedeJson = bundle.getString("sede");
        boolean onSiteCodeScanned = bundle.getBoolean("onSiteCodeScanned");

        if (authHelper.avvisoAttivo) {
            inAttenzione = true;
            posto.setAlpha(0.5f);
            attenzione.setVisibility(View.VISIBLE);
        }
        else {
            posto.setAlpha(1);
            attenzione.setVisibility(View.GONE);
            inAttenzione = false;
        }

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this);
        Gson gson = new Gson();
        sede = gson.fromJson(sedeJson, Sede.class);

        List<Oraio> orari = sede.getOrari();
        List<String> categoriePossibili = new ArrayList<>();
        Set<String> categorieTrovate = new TreeSet<>();

        // The booking entry stays visible only when the office supports it and the user is logged
        // in; if either is false it is hidden.
        if(!(sede.getTelleRa() && cloudApiManager.isLoggedIn())){
            prendiposto.setVisibility(View.GONE);
        }

        // The TreeSet drops duplicates, so ten rows of one category count once.
        for (Oraio o : orari) {
            categorieTrovate.add(o.getCategoria());
        }

        String[] categoriePossibiliArray = new String[] { "LAVORATORI", "AZIENDE", "AMBULATORIO" };

        // Filters in the fixed order rather than the set's order, and any category outside these
        // three is dropped. Example: rows AMBULATORIO and LAVORATORI give [LAVORATORI,
        // AMBULATORIO].
        for (String cp : categoriePossibiliArray) {
            if (categorieTrovate.contains(cp)) {
                categoriePossibili.add(cp);
            }
        }

        categorie = categoriePossibili.toArray(new String[categoriePossibili.size()]);

        titolo.setText(sede.getContatto().getDescrizione());
        indirizzo.setText(sede.getIndirizzo().getVia() + ", " + sede.getIndirizzo().getCap());
        responsabile.setText(sede.getResponsabile());
        telefono.setText(sede.getContatto().getTelefono());
        telefono.setClickable(true);

        // Fax

        fax.setText(sede.getContatto().getFax());
        email.setText(sede.getContatto().getEmail());
        email.setClickable(true);

        pec.setText(sede.getContatto().getPec());
        pec.setClickable(true);

        codiceUnita.setText(sede.getContatto().getCodiceUnita());

        tabLayout = findViewById(R.id.tabs);

        // Assumes the layout's first three tabs match the three categories in the same order as
        // categoriePossibiliArray.
        TabLayout.Tab tabT = tabLayout.getTabAt(0);
        TabLayout.Tab tabA = tabLayout.getTabAt(1);
        TabLayout.Tab tabP = tabLayout.getTabAt(2);

        // Tabs whose category is present are kept, the others are removed
        for (String c: categorie) {
            if ("LAVORATORI".equalsIgnoreCase(c)) {
                tabT = null;
            }
            else if ("AZIENDE".equalsIgnoreCase(c)) {
                tabA = null;
            }
            else if ("AMBULATORIO".equalsIgnoreCase(c)) {
                tabP = null;
            }
        }

        // Removing by Tab reference rather than by index keeps each removal correct while later
        // tabs shift left. Example: with categorie [LAVORATORI, AMBULATORIO] only tabA survives
        // the loop and is removed, leaving the ambulatory tab at position 1, which matches
        // categorie[1].
        if (tabT != null) {
            tabLayout.removeTab(tabT);
        }

        if (tabA != null) {
            tabLayout.removeTab(tabA);
        }

        if (tabP != null) {
            tabLayout.removeTab(tabP);
        }

        posto.setOnClickListener(new OpenServiceListener(this));

        // Reselection also redraws, so tapping the current tab rebuilds its panel; unselection
        // needs no work because each redraw clears the container first.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mostraOrari(DettaglioSedeActivity.this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mostraOrari(DettaglioSedeActivity.this, tab);
            }
        };

        tabLayout.addOnTabSelectedListener(tabListener);

        // Selecting tab 0 fires the listener (selected or reselected) and draws the first
        // category's hours; the listener is attached first so that this selection is seen. With no
        // categories no tab remains and no hours are shown.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }

        // Opens service selection on top of this screen, passing the office's unit code; the
        // details screen stays in the back stack.
        if (onSiteCodeScanned) {
            Intent intent = new Intent(this, SelezionaServizioActivity.class);
            intent.putExtra("codiceSede", sede.getContatto().getCodiceUnita());
            intent.putExtra("onSiteCodeScanned", onSiteCodeScanned);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds the hours panel for one tab: clears the container, inflates a fresh panel, adds one
     * row per Oraio whose category equals the tab's category, and shows the notes box only if
     * notes were gathered. The category match here is exact, unlike the case-insensitive match
     * used when trimming tabs.
     */
    public static void mostraOrari(DettaglioSedeActivity activity, TabLayout.Tab tab) {
        StringBuilder note = new StringBuilder();
        String categoria = activity.categorie[tab.getPosition()];

        LinearLayout container = activity.findViewById(R.id.contenitore_orari);

        container.removeAllViews();

        View orario = activity.getLayoutInflater().inflate(R.layout.fragment_orario, null, false);
        LinearLayout riga = orario.findViewById(R.id.elencoOrari);

        for (Oraio o : activity.sede.getOrari()) {
            if (o.getCategoria().equals(categoria)) {
                View rigaOrario = activity.getLayoutInflater().inflate(R.layout.riga_orario, null, false);
                ((TextView) rigaOrario.findViewById(R.id.giorno)).setText(o.getFasciaSettimanale());
                ((TextView) rigaOrario.findViewById(R.id.orario)).setText(o.getFasciaOraria());

                riga.addView(rigaOrario, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                String n = o.getNote();

                // A note is appended only if it is non-empty and not equal, ignoring case, to
                // everything gathered so far. Example: notes "A", "A" give "A"; notes "A", "B",
                // "B" give "ABB", because the third is compared with "AB".
                if (!n.isEmpty() && !note.toString().equalsIgnoreCase(n)) {
                    note.append(n);
                }
            }
        }

        String noteCalcolate = note.toString();

        // The gathered text is parsed as HTML, so markup in the notes is rendered.
        if (!noteCalcolate.isEmpty()) {
            ((TextView) orario.findViewById(R.id.note)).setText(Html.fromHtml(noteCalcolate));

            View ln = orario.findViewById(R.id.note_container);
            ln.setVisibility(View.VISIBLE);
        }

        container.addView(orario);
    }

    /**
     * The Up arrow closes the screen and other items go to the superclass; b_2.f(event) runs on
     * each exit, including when an exception is rethrown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        e.d.a.b.a_2.h(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
                b_2.f(event);
                return true;
            }
            boolean handled = super.onOptionsItemSelected(item);
            b_2.f(event);
            return handled;
        } catch (Throwable t) {
            b_2.f(event);
            throw t;
        }
    }

    /**
     * Builds a maps directions URL with the office's latitude and longitude as destination, e.g.
     * 45.07 and 7.68 give daddr=45.07,7.68, and hands it to whichever app handles ACTION_VIEW.
     */
    @OnClick(R.id.btn_indicazioni) public void chiamataIndicazioni() {
        double lat = sede.getIndirizzo().getLatitudine();
        double lon = sede.getIndirizzo().getLongitudine();

        Intent mapsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lon));
        startActivity(mapsIntent);
    }

}
