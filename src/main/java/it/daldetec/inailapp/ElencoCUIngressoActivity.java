/*
 * Entry screen for certifications: on start it requests the certification list through
 * ElencoCUIngressoCallback, and it lets the user type a practice number that is checked with
 * getCuValidation before ElencoCUActivity is opened. The verify button is enabled only while the
 * field has text, and verificaCU checks for emptiness again itself. Both requests carry the bearer
 * token from authHelper and show the progress indicator until their callbacks run.
 */
package it.daldetec.inailapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.listeners.ElencoCUIngressoCallback;

import it.daldetec.inailapp.dto.VerificaCUResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoCUIngressoActivity extends BaseAuthActivity {

    @BindView(R.id.numero_pratica) public TextView numero_pratica;
    @BindView(R.id.btn_verifica) public Button btn_verifica;
    @BindView(R.id.numero_praticaTIL) public TextInputLayout numero_praticaTIL;
    @BindView(R.id.lista_vuota) public View lista_vuota;
    @BindView(R.id.linear) public View linear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elenco_cu_ingresso;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showProgress();

        // Runs as soon as the screen opens; what happens with the list is decided by
        // ElencoCUIngressoCallback, which receives this activity.
        authHelper
                .secondaryService
                .getCuList(authHelper.getBearerToken())
                .enqueue(new ElencoCUIngressoCallback(this));

        numero_pratica.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character enables the button, and deleting back to empty
                // disables it. Any error already on the input layout is not cleared here.
                boolean enableButton = s != null && s.length() > 0;
                btn_verifica.setEnabled(enableButton);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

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
     * Validates locally, then asks the server whether the typed number is accepted for the user.
     */
    @OnClick(R.id.btn_verifica) public void verificaCU() {

        // The watcher runs only on text changes, so this check covers an empty field that was
        // never edited.
        if (numero_pratica.getText() == null || numero_pratica.getText().toString().isEmpty()) {
            numero_praticaTIL.setError(getText(R.string.elencocu_errore_numeropratica));
            return;
        }

        // The typed practice number is sent as-is, untrimmed, under the name codiceFiscale.
        String codiceFiscale = numero_pratica.getText().toString();

        Call<VerificaCUResponse> verificaCUResponseCall = authHelper
                .secondaryService
                .getCuValidation(authHelper.getBearerToken(), codiceFiscale);

        showProgress();

        verificaCUResponseCall.enqueue(new Callback<VerificaCUResponse>() {
            @Override
            public void onResponse(Call<VerificaCUResponse> call, Response<VerificaCUResponse> response) {
                hideProgress();

                // Stops when validateOrShowError returns true, leaving the handling of that
                // response to it.
                if (validateOrShowError(response)) {
                    return;
                }

                VerificaCUResponse vresponse = response.body();

                // Only the exact string "false" counts as a rejection; any other value, including
                // null, continues to the list. Example: "true" and "FALSE" both open
                // ElencoCUActivity.
                if ("false".equals(vresponse.getUtenteCudValidato().getValidato())) {
                    numero_praticaTIL.setError(getString(R.string.error_campo_pratica));
                    return;
                }

                // The entry screen is not finished, so Back returns to it.
                Intent intent = new Intent(ElencoCUIngressoActivity.this, ElencoCUActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<VerificaCUResponse> call, Throwable t) {
                hideProgress();
                showNetworkError();
            }
        });
    }
}
