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

import o.d_2;
import o.f_2;
import o.y;

import org.json.JSONException;
import org.json.JSONObject;

public class AnagraficaUtenteActivity extends BaseAuthActivity {

    public static final int DEFAULT_FLAG = 0;

    @BindView
    public TextView utente_nome_cognome;
    @BindView
    public TextView utente_nome_cognome_iniziali;
    @BindView
    public TextView utente_email;
    @BindView
    public TextView utente_username;
    @BindView
    public TextView utente_telefono;
    @BindView
    public TextView utente_indirizzo;
    @BindView
    public TextView utente_data_nascita;
    @BindView
    public TextView utente_comunenascita;
    @BindView
    public TextView modAnagraficaButton;

    @Override
    public void onReady() {
        // onInit also calls loadAnagrafica, and each call sends its own request and shows progress
        // again.
        loadAnagrafica();
    }

    public void loadAnagrafica() {
        d_2<JSONObject> reqApi = authHelper.apiService.getAnagrafica(authHelper.getBearerToken());
        showProgress();
        reqApi.z(new f_2<JSONObject>() {
            @Override
            public void a(d_2<JSONObject> call, y<JSONObject> response) {
                // Progress is hidden before validation, so it is gone whether the data or the
                // error dialog appears.
                hideProgress();
                // validateOrShowError returns true once it has shown a dialog, so the views are
                // filled only on false.
                if (!validateOrShowError(response)) {
                    try {
                        String string = response.a.k;
                        JSONObject data = response.b;
                        // A missing key throws JSONException at that point: views set before it
                        // keep their new text, the rest keep the old one, and nothing is shown to
                        // the user.
                        JSONObject jSONObject = data.getJSONObject("anagrafica");
                        utente_nome_cognome.setText(jSONObject.getString("nome") + " " + jSONObject.getString("cognome"));
                        // Initials are the first character of nome and cognome. An empty value
                        // throws StringIndexOutOfBoundsException, which the JSONException handler
                        // does not catch.
                        utente_nome_cognome_iniziali.setText(jSONObject.getString("nome").substring(0, 1) + jSONObject.getString("cognome").substring(0, 1));
                        utente_email.setText(jSONObject.getString("email"));
                        utente_username.setText(jSONObject.getString("username"));
                        utente_telefono.setText(jSONObject.getString("recapitoTelefonico"));
                        utente_indirizzo.setText(jSONObject.getString("indirizzoResidenza"));
                        utente_data_nascita.setText(jSONObject.getString("dataNascita"));
                        utente_comunenascita.setText(jSONObject.getString("comuneNascita"));
                    } catch (JSONException unused) {
                    }
                }
            }

            @Override
            public void b(d_2<JSONObject> call, Throwable th) {
                // Failure path: progress is cleared here too, then a generic network error is
                // shown.
                hideProgress();
                showNetworkError();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anagrafica_utente;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // monitoring hooks around the menu callback
        b_2.c_2 clickEvent = b_2.c_2.OptionsItemSelected;
        // The item is passed to the hook before handling, and the event is closed in finally so
        // both returns and any exception close it.
        a_2.h(item);
        try {
            // The toolbar home arrow closes this screen.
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
        e().q(true);
        modAnagraficaButton.setOnClickListener(new AnagraficaEditClickListener(this));
        loadAnagrafica();
    }

    /**
     * Returns true when an error dialog was shown, so callers skip the body; false lets them use
     * the response.
     */
    @Override
    public boolean validateOrShowError(y response) {
        if (response.a()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View inflate = getLayoutInflater().inflate(R.layout.alertdialog_anagrafica, null);
        inflate.setBackgroundResource(android.R.color.transparent);
        builder.setView(inflate);
        ((TextView) inflate.findViewById(R.id.dialog_title)).setText(R.string.error_title_anagrafica);
        ((TextView) inflate.findViewById(R.id.dialog_message)).setText(R.string.error_text_anagrafica);
        // The OK listener needs the AlertDialog returned by show(), so it is attached only after
        // showing.
        AlertDialog show = builder.show();
        ((TextView) inflate.findViewById(R.id.dialog_single_ok)).setOnClickListener(new AnagraficaCancelListener(this, show));
        return true;
    }
}
