/*
 * Callback for the logged-in user's profile request that prefills the step-0 contact fields. On
 * both success and failure, the email is first taken from the account claims, so the field gets a
 * value even when the request fails. A 200 response then sets the phone and overwrites the email
 * from its anagrafica object. Lookup and parse errors are swallowed, which leaves whatever was
 * already set.
 */
package app.error.dialog;

import android.widget.EditText;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep0LoggatoFragment;

import java.util.Map;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggedProfileCallback implements retrofit2.Callback<JSONObject> {
    public final DaldetecRispondeStep0LoggatoFragment fragment;
    public final CloudApiManager authService;

    public LoggedProfileCallback(DaldetecRispondeStep0LoggatoFragment fragment, CloudApiManager authService) {
        this.fragment = fragment;
        this.authService = authService;
    }

    @Override
    public void onResponse(retrofit2.Call<JSONObject> call, Response<JSONObject> response) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        }
        // Any exception here is ignored, such as a missing account or a non-string email claim,
        // and the email field is left as it was.
        try {
            EditText richiesta_email = fragment.richiesta_email;
            Map<String, ?> claims = authService.account.getClaims();
            richiesta_email.setText((String) claims.get("email"));
        } catch (Exception ignored) {
        }
        // Only a raw 200 is parsed. Any other code keeps the email taken from the claims.
        if (response.isSuccessful() && response.raw().code() == 200) {
            try {
                // If a key is missing, getString throws and the remaining steps are skipped. For
                // example, with no recapitoTelefonico the phone stays unset and the claim email
                // stays, while fragment.json has already been assigned.
                fragment.json = response.body().getJSONObject("anagrafica");
                fragment.richiesta_telefono.setText(fragment.json.getString("recapitoTelefonico"));
                EditText richiesta_telefono = fragment.richiesta_telefono;
                // Moves the cursor to the end of the prefilled text.
                richiesta_telefono.setSelection(richiesta_telefono.getText().length());
                fragment.richiesta_email.setText(fragment.json.getString("email"));
                EditText richiesta_email = fragment.richiesta_email;
                richiesta_email.setSelection(richiesta_email.getText().length());
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JSONObject> call, Throwable t) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        }
        try {
            EditText richiesta_email = fragment.richiesta_email;
            Map<String, ?> claims = authService.account.getClaims();
            richiesta_email.setText((String) claims.get("email"));
        } catch (Exception ignored) {
        }
    }
}
