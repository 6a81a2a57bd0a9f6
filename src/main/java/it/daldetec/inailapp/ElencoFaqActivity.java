/*
 * Lists FAQs from the cloud API, either the full list or the results of a text search, in a
 * ListView whose header holds the search box and a title. onInit takes the first query from the
 * "q" extra, else from the "testo" extra, and runs cercaFaq; later searches come from the keyboard
 * search action. cercaFaq hides the keyboard, chooses the full-list or search call by query
 * length, and on success replaces the adapter's data and rewrites the header title to match the
 * outcome.
 */
package it.daldetec.inailapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.microsoft.appcenter.analytics.Analytics;

import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.requests.ui.FaqAdapter;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.dto.FAQRequest;
import it.daldetec.inailapp.dto.FAQResponse;
import it.daldetec.inailapp.dto.Faq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoFaqActivity extends BaseAuthActivity {

    /**
     * Its faqs list is replaced wholesale on each successful response.
     */
    public FaqAdapter adapter;
    public EditText editText;
    /**
     * Inflated in onInit and kept because the response callback rewrites its title view.
     */
    public View header;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_faq;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String query = null;

        // A "q" extra takes precedence; if it is absent the code falls back to the extras bundle
        // below.
        if (intent != null) {
            query = intent.getStringExtra("q");
        }

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        ListView listView = findViewById(R.id.lista_faq);
        adapter = new FaqAdapter(this);
        listView.setAdapter(adapter);
        // The header is the list's first row, so the search box scrolls with the FAQs.
        listView.addHeaderView(header = getLayoutInflater().inflate(R.layout.faq_list_view_header, null));
        listView.setDividerHeight(0);

        // editText must be set before cercaFaq runs, since cercaFaq clears its focus and uses its
        // window token.
        editText = header.findViewById(R.id.faq_search);

        if (query != null) {
            editText.setText(query);
            cercaFaq(query);
        }
        else {
            Bundle bundle = getIntent().getExtras();
            String testo = "";

            // Any extras bundle counts as a homepage search for analytics, even one with no
            // "testo"; in that case testo becomes null and cercaFaq loads the full list.
            if (bundle != null) {
                Analytics.trackEvent("Ricerca FAQ dalla homepage");
                testo = bundle.getString("testo");
            }

            // With no extras at all testo stays empty, which also loads the full list.
            cercaFaq(testo);
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false and fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String val = textView.getText().toString();
                    // Mirrors the 3-character threshold in cercaFaq: e.g. "ab" shows an error and
                    // announces it for accessibility instead of searching.
                    if (val.isEmpty() || val.length() < 3) {
                        textView.setError("Inserire almeno 3 caratteri");
                        textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        return false;
                    }
                    Analytics.trackEvent("Ricerca FAQ da elenco");
                    cercaFaq(val);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Accepts null, empty or short text, and all of these fetch the full list.
     */
    public void cercaFaq(String query) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard first leaves the results visible when they arrive.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this);

        Call<FAQResponse> faqCall;

        // Searches only with at least 3 characters, otherwise the full list is loaded
        if (query == null || query.isEmpty() || query.length() <= 2) {
            faqCall = cloudApiManager.apcitService.getFaq();
        }
        else {
            // Example: "abc" has length 3 and goes through searchFaq with a request whose testo is
            // the query; "ab" would have taken getFaq.
            FAQRequest fb = new FAQRequest();
            fb.setTesto(query);
            faqCall = cloudApiManager.apcitService.searchFaq(fb);
        }

        // Progress is shown only after the call is prepared, and it is hidden in both callbacks.
        showProgress();

        faqCall.enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                hideProgress();

                if (validateOrShowError(response)) {
                    return;
                }

                response.body().getFaq().size();

                // The adapter keeps the response list itself and redraws from it.
                List<Faq> faqList = response.body().getFaq();

                adapter.faqs = faqList;
                adapter.notifyDataSetChanged();

                // The same length test picks the title, so it matches the call that was made: the
                // full-list title, a title with the result count and query, or an empty-results
                // title that also takes accessibility focus.
                if (query == null || query.isEmpty() || query.length() <= 2) {
                    ((TextView) header.findViewById(R.id.titolo_lista)).setText(getString(R.string.faq_titolo_lista));
                }
                else if (!faqList.isEmpty()) {
                    ((TextView) header.findViewById(R.id.titolo_lista)).setText(
                            getString(R.string.faq_titolo_lista_ricerca, faqList.size(), query));
                }
                else {
                    ((TextView) header.findViewById(R.id.titolo_lista)).setText(
                            getString(R.string.faq_titolo_lista_ricerca_vuoto));
                    header.findViewById(R.id.titolo_lista).sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
            }

            @Override
            public void onFailure(Call<FAQResponse> call, Throwable t) {
                hideProgress();
                showNetworkError();
            }
        });
    }

    /**
     * Up finishes the activity; b_2.f(event) is called before each return and before rethrowing.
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
}
