/*
 * Collects a non-logged-in user's name, surname, fiscal code, email and phone on one form and
 * checks them before the request flow moves on. onCreateView inflates the layout and binds the ten
 * view fields. validate reads each EditText, tests it with a length check or a pattern from
 * CloudApiManager, and marks failures on the paired TextInputLayout. getClaims reads the same
 * EditTexts into a map keyed by the names the request uses. The two methods share nothing but the
 * views, so getClaims returns whatever text is present, whether or not validate passed.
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

import app.error.dialog.RequestStepListener;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * First step of the flow for users who are not logged in. It collects name, surname, fiscal code,
 * email and phone. validate checks these fields, and getClaims returns their values as a map.
 */
public class DaldetecRispondeStep0NonLoggatoFragment extends Fragment implements RequestStepListener  {

    /**
     * Each EditText is paired with the TextInputLayout that wraps it: input is read from the
     * EditText, while error messages are set on the layout.
     */
    @BindView(R.id.spn_richiesta_nome)
    public EditText nomeNonLog;

    @BindView(R.id.spn_richiesta_nome_til)
    public TextInputLayout nomeTILNonLog;

    @BindView(R.id.spn_richiesta_cognome)
    public EditText cognomeNonLog;

    @BindView(R.id.spn_richiesta_cognome_til)
    public TextInputLayout cognomeTILNonLog;

    @BindView(R.id.spn_richiesta_codicefiscale)
    public EditText richiesta_codicefiscaleNonLog;

    @BindView(R.id.spn_richiesta_codicefiscale_til)
    public TextInputLayout richiesta_codicefiscaleTILNonLog;

    @BindView(R.id.spn_richiesta_email)
    public EditText richiesta_emailNonLog;

    @BindView(R.id.spn_richiesta_email_til)
    public TextInputLayout richiesta_emailTILNonLog;

    @BindView(R.id.spn_richiesta_telefono)
    public EditText richiesta_telefonoNonLog;

    @BindView(R.id.spn_richiesta_telefono_til)
    public TextInputLayout richiesta_telefonoTILNonLog;


    /**
     * RequestStepListener requires this method, but this step keeps no reference to the parent
     * fragment, so the body is empty.
     */
    @Override
    public void attachFragment(DaldetecRispondeFragment daldetecRispondeFragment) {

    }

    /**
     * The system recreates fragments through a public no-argument constructor, for example after a
     * configuration change, so this must stay.
     */
    public DaldetecRispondeStep0NonLoggatoFragment() {}

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.inailrisponde_step_0_nonloggato, container, false);
        // Views exist only after inflation, so the bound fields stay null until this runs.
        // validate and getClaims depend on these fields and must not be called before
        // onCreateView.
        ButterKnife.bind(this, view);

        return view;
    }

    // Validates the personal data fields, showing an error on each invalid one; true if all are valid
    @Override
    public boolean validate() {

        // The fiscal code, phone and email patterns all come from this shared instance, so
        // changing them there changes what this form accepts.
        CloudApiManager cloudApiManager = CloudApiManager.getInstance(getContext());

        // Every field is checked even after one fails, so all the errors show together; this flag
        // only records whether any check failed.
        boolean canBeContinued = true;

            // One character is enough and the text is not trimmed, so a name made only of spaces
            // passes.
            if (nomeNonLog.getText().toString().length() < 1) {

                nomeTILNonLog.setError(getString(R.string.error_campo_nome));
                canBeContinued = false;

                // listener
                nomeNonLog.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        nomeTILNonLog.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            } else {
                // Removes an error left over from an earlier failed attempt now that the field is
                // valid.
                nomeTILNonLog.setError(null);
            }

            if (cognomeNonLog.getText().toString().length() < 1) {
                cognomeTILNonLog.setError(getString(R.string.error_campo_cognome));
                canBeContinued = false;

                // listener
                cognomeNonLog.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        cognomeTILNonLog.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            } else {
                cognomeTILNonLog.setError(null);
            }

            // Trimming and uppercasing before the match means surrounding spaces and lowercase are
            // tolerated; for example, ' abc ' is tested as 'ABC'.
            String richiesta_codicefiscaleString = richiesta_codicefiscaleNonLog.getText().toString().trim().toUpperCase();

            Pattern pattern = cloudApiManager.fiscalCodePattern;

            if (!pattern.matcher(richiesta_codicefiscaleString).matches()) {
                richiesta_codicefiscaleTILNonLog.setError(getString(R.string.error_campo_codicefiscale));
                canBeContinued = false;

                // listener
                richiesta_codicefiscaleNonLog.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        richiesta_codicefiscaleTILNonLog.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            } else {
                richiesta_codicefiscaleTILNonLog.setError(null);
            }

            pattern = cloudApiManager.phonePattern;
            // Phone is uppercased but not trimmed, so any leading or trailing spaces reach the
            // pattern exactly as typed.
            String richiesta_telefonoString = richiesta_telefonoNonLog.getText().toString().toUpperCase();
            if (!pattern.matcher(richiesta_telefonoString).matches()) {

                richiesta_telefonoTILNonLog.setError(getString(R.string.error_campo_telefono));
                canBeContinued = false;

                // listener
                richiesta_telefonoNonLog.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        richiesta_telefonoTILNonLog.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            } else {
                richiesta_telefonoTILNonLog.setError(null);
            }

            // Email is matched in its uppercase form, so the pattern has to accept uppercase
            // letters; getClaims still sends the case the user typed.
            String richiesta_emailString = richiesta_emailNonLog.getText().toString().toUpperCase();

            Patterns.EMAIL_ADDRESS.pattern();

            pattern = cloudApiManager.emailPattern;

            if (!pattern.matcher(richiesta_emailString).matches()) {

                richiesta_emailTILNonLog.setError(getString(R.string.error_campo_email));
                canBeContinued = false;

                // listener
                richiesta_emailNonLog.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        richiesta_emailTILNonLog.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

            } else {
                richiesta_emailTILNonLog.setError(null);
            }

        // True only if none of the five checks cleared the flag.
        return canBeContinued;
    }


    @Override
    public String getLabel() {
        // Returns a constant string that does not depend on what was entered in the form.
        return "step1-inserimento-anagrafica";
    }

    @Override
    public HashMap getClaims() {


        // Untyped map: each key is a request field name and each value is the text read from the
        // matching EditText.
        HashMap claimsMap = new HashMap();

        // inserimento anagrafica
        claimsMap.put("nome", nomeNonLog.getText().toString());
        claimsMap.put("cognome", cognomeNonLog.getText().toString());
        // The fiscal code is the only value trimmed here, and it is not uppercased the way
        // validate's copy is, so lowercase input is sent in lowercase.
        claimsMap.put("codiceFiscale", richiesta_codicefiscaleNonLog.getText().toString().trim());

        // Email and phone are sent exactly as typed, with their original case and any spaces.
        claimsMap.put("email", richiesta_emailNonLog.getText().toString());
        claimsMap.put("recapitoTelefonico", richiesta_telefonoNonLog.getText().toString());

        return claimsMap;
    }

}
