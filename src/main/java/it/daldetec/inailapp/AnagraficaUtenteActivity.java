/*
 * Shows the signed-in user's registry data. loadAnagrafica sends getUserRegistry with the bearer
 * token and shows the progress indicator. When the reply arrives it hides the indicator, then
 * either fills the bound TextViews from the "anagrafica" object or, for a non-successful HTTP
 * status, shows an error dialog through validateOrShowError. A transport failure or a JSON error
 * shows the network error instead. AnagraficaUtenteActivity_ViewBinding assigns the TextView
 * fields, and loading is started from both onInit and onReady.
 */
package it.daldetec.inailapp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.listeners.AnagraficaCancelListener;
import app.listeners.AnagraficaEditClickListener;
import app.listeners.BaseAuthActivity;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AnagraficaUtenteActivity extends BaseAuthActivity {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.utente_nome_cognome)
    public TextView utente_nome_cognome;
    @BindView(R.id.utente_nome_cognome_iniziali)
    public TextView utente_nome_cognome_iniziali;
    @BindView(R.id.utente_email)
    public TextView utente_email;
    @BindView(R.id.utente_username)
    public TextView utente_username;
    @BindView(R.id.utente_telefono)
    public TextView utente_telefono;
    @BindView(R.id.utente_indirizzo)
    public TextView utente_indirizzo;
    @BindView(R.id.utente_data_nascita)
    public TextView utente_data_nascita;
    @BindView(R.id.utente_comunenascita)
    public TextView utente_comunenascita;
    @BindView(R.id.modAnagrafica_button)
    public TextView modAnagraficaButton;

    @Override
    public void onReady() {
        loadAnagrafica();
    }

    /**
     * Runs asynchronously: enqueue returns at once and the callback methods below update the views
     * later. Each call issues a new request, and nothing here cancels an earlier one.
     */
    public void loadAnagrafica() {
        Call<JSONObject> reqApi = authHelper.apcitService.getUserRegistry(authHelper.getBearerToken());
        showProgress();
        reqApi.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                hideProgress();
                // validateOrShowError returns true when it has already shown the error dialog, so
                // the fields are filled only for a successful response.
                if (!validateOrShowError(response)) {
                    try {
                        String string = response.raw().message();
                        JSONObject data = response.body();
                        // A missing key throws JSONException at that point: views set before it
                        // keep their new text, the rest keep the old one, and a generic error is
                        // shown to the user.
                        JSONObject anagrafica = data.getJSONObject("anagrafica");
                        // The full name is nome, a space, then cognome. For example, nome "ab" and
                        // cognome "cd" give "ab cd" here and the initials "ac" below.
                        utente_nome_cognome.setText(anagrafica.getString("nome") + " " + anagrafica.getString("cognome"));
                        // Initials are the first character of nome and cognome. An empty value
                        // gives an empty initial.
                        utente_nome_cognome_iniziali.setText(initial(anagrafica.getString("nome")) + initial(anagrafica.getString("cognome")));
                        utente_email.setText(anagrafica.getString("email"));
                        utente_username.setText(anagrafica.getString("username"));
                        utente_telefono.setText(anagrafica.getString("recapitoTelefonico"));
                        utente_indirizzo.setText(anagrafica.getString("indirizzoResidenza"));
                        utente_data_nascita.setText(anagrafica.getString("dataNascita"));
                        utente_comunenascita.setText(anagrafica.getString("comuneNascita"));
                    } catch (JSONException unused) {
                        showNetworkError();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable th) {
                // Progress is hidden on failure as well as on response, so the indicator does not
                // stay up after the request ends.
                hideProgress();
                showNetworkError();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anagrafica_utente;
    }

    /**
     * Returns the first UTF-16 char of s as a string, or an empty string when s is empty.
     */
    private static String initial(String s) {
        return s.isEmpty() ? "" : s.substring(0, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // monitoring hooks around the menu callback
        b_2.c_2 clickEvent = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        // Because b_2.f sits in finally, it runs after a_2.h whether the home branch returns, the
        // superclass call returns, or either one throws.
        try {
            // The toolbar up arrow, enabled in onInit, closes this screen.
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(clickEvent);
        }
    }

    @Override
    public void onInit(Bundle bundle) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The edit listener receives this activity.
        modAnagraficaButton.setOnClickListener(new AnagraficaEditClickListener(this));
        loadAnagrafica();
    }

    @Override
    public boolean validateOrShowError(Response response) {
        // A result of false means the response was successful and no dialog was shown. A result of
        // true means the dialog is up and the caller must not read the body.
        if (response.isSuccessful()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.alertdialog_anagrafica, null);
        dialogView.setBackgroundResource(android.R.color.transparent);
        builder.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.error_title_anagrafica);
        ((TextView) dialogView.findViewById(R.id.dialog_message)).setText(R.string.error_text_anagrafica);
        AlertDialog dialog = builder.show();
        // The OK listener is attached after show() because it needs the created AlertDialog
        // instance, which it receives along with the activity.
        dialogView.findViewById(R.id.dialog_single_ok).setOnClickListener(new AnagraficaCancelListener(this, dialog));
        return true;
    }
}
