/*
 * Shows the CU documents for one year in a tabbed ViewPager2. onInit reads the "annoCU" and "anno"
 * extras, sets the title from annoCU and attaches a CuPagerAdapter with linked tabs. It then
 * requests the details for anno through secondaryService with the bearer token and hands the reply
 * to DettaglioCUCallback. openCuPdf downloads the PDF of the CU on the current page, and it also
 * runs when permission request 1001 is granted.
 */
package it.daldetec.inailapp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import app.listeners.BaseAuthActivity;
import app.listeners.DettaglioCUCallback;
import app.requests.ui.CuPagerAdapter;
import app.network.api.PracticeApi;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.dettagliocu.Cu;
import it.daldetec.inailapp.dto.dettagliocu.DettaglioCUResponse;
import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

import retrofit2.Call;

public class DettaglioCUActivity extends BaseAuthActivity {

    public CuPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public String anno;
    public String annoCU;
    public List<ListaCU> cuList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_lista_cu;
    }

    @Override
    public void onInit(Bundle bundle) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        annoCU = extras.getString("annoCU");
        anno = extras.getString("anno");

        setTitle(getString(R.string.dettagliocu_activity_titolo, annoCU));

        pagerAdapter = new CuPagerAdapter(this);
        viewPager = findViewById(R.id.viewpager_cu);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tab_layout);
        // link the tabs to the pager pages
        ViewPager2 pager = viewPager;
        // The tab configuration callback is empty, so the tabs get no text or icon from it.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {}).attach();

        Call<DettaglioCUResponse> call = authHelper.secondaryService.getCuDetails(authHelper.getBearerToken(), anno);
        showProgress();
        call.enqueue(new DettaglioCUCallback(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Listener per la Toolbar, alla pressione viene eseguita la finish()
        b_2.c_2 clickEvent = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(clickEvent);
        }
    }

    /**
     * Requires cuList to be set with at least one entry. The current page index selects the CU
     * inside the first ListaCU; for example, page 2 opens cuList.get(0).getCu().get(2).
     */
    public void openCuPdf() {
        int currentItem = viewPager.getCurrentItem();
        Cu cu = cuList.get(0).getCu().get(currentItem);
        // downloadPdf receives the PDF id, the tax year and the unit code from
        // getSede().getContatto(), with document type CU.
        this.downloadPdf(cu.getIdPdf(), PracticeApi.DocumentType.CU, cu.getAnnoImposta(), cu.getSede().getContatto().getCodiceUnita());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1001 is handled, and only the first result is checked.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCuPdf();
        }
    }
}
