/*
 * Wizard step 0 for a signed-in user: email and phone are typed in, while nome, cognome and
 * codiceFiscale come from the account's claims. On view creation it binds the fields and requests
 * the user registry with the bearer token, handing the reply to LoggedProfileCallback together
 * with this fragment. DaldetecRispondeFragment calls validate and, only if it passes, getClaims
 * when Next is tapped.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.error.dialog.LoggedProfileCallback;
import app.error.dialog.RequestStepListener;

import it.daldetec.inailapp.R;

import java.util.HashMap;
import java.util.regex.Matcher;

import retrofit2.Call;

import org.json.JSONObject;

public class DaldetecRispondeStep0LoggatoFragment extends Fragment implements RequestStepListener {
    public static final int defaultIndex = 0;

    @BindView(R.id.sp_richiesta_email)
    public EditText richiesta_email;
    @BindView(R.id.sp_richiesta_email_til)
    public TextInputLayout richiesta_emailTIL;
    @BindView(R.id.sp_richiesta_telefono)
    public EditText richiesta_telefono;
    @BindView(R.id.sp_richiesta_telefono_til)
    public TextInputLayout richiesta_telefonoTIL;

    public JSONObject json;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
           Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.inailrisponde_step_0_loggato, container, false);

        ButterKnife.bind(this, view);

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(getActivity());

        final String token = cloudApiManager.getBearerToken();
        Call<JSONObject> call;
        call = cloudApiManager.apcitService.getUserRegistry(token);
        // Progress is shown only for a BaseAuthActivity host; nothing in this class hides it
        // again.
        if(getActivity() instanceof BaseAuthActivity) ((BaseAuthActivity)getActivity()).showProgress();
        call.enqueue(new LoggedProfileCallback(this, cloudApiManager));

        return view;
    }

    @Override
    public void attachFragment(DaldetecRispondeFragment parent) {
    }

    /**
     * Checks phone, then email, against the patterns held by CloudApiManager. Both checks always
     * run, so both errors can show at once. A failed field gets an error plus a watcher that
     * clears it on the next edit, and each failing call adds one more watcher.
     */
    @Override
    public boolean validate() {

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this.getContext());
        boolean valid = true;

        Matcher phoneMatcher = cloudApiManager.phonePattern.matcher(richiesta_telefono.getText().toString().toUpperCase());
        if (!phoneMatcher.matches()) {

            richiesta_telefonoTIL.setError(getString(R.string.error_campo_telefono));
            richiesta_telefono.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    richiesta_telefonoTIL.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
            valid = false;
        } else {
            richiesta_telefonoTIL.setError(null);
        }

        java.util.regex.Pattern p = Patterns.EMAIL_ADDRESS;
        String s = p.pattern();
        Matcher mailMatcher =  cloudApiManager.emailPattern.matcher(richiesta_email.getText().toString().toUpperCase());
        if (!mailMatcher.matches()) {
            richiesta_emailTIL.setError(getString(R.string.error_campo_email));
            richiesta_email.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    richiesta_emailTIL.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
            valid = false;
        } else {
            richiesta_emailTIL.setError(null);
        }

        return valid;
    }

    /**
     * Each account claim is read in its own try block, so a missing account or claim drops only
     * that key. email and recapitoTelefonico are always set, taken as typed, not uppercased.
     */
    @Override
    public HashMap getClaims() {
        HashMap response = new HashMap();

        try {
            response.put("nome", CloudApiManager.getInstance(this.getContext()).account.getClaims().get("given_name"));
        } catch (Exception e) {}

        try {
            response.put("cognome", CloudApiManager.getInstance(this.getContext()).account.getClaims().get("family_name"));
        } catch (Exception e) {}

        try {
            response.put("codiceFiscale", CloudApiManager.getInstance(getActivity()).account.getClaims().get("sub"));
        } catch (Exception e) {}

        response.put("email", richiesta_email.getText().toString());
        response.put("recapitoTelefonico", richiesta_telefono.getText().toString());

        return response;

    }

    /**
     * Label logged by DaldetecRispondeFragment when this step is shown.
     */
    @Override
    public String getLabel() { return "step1-verifica-anagrafica"; }
}
