/*
 * Checks and saves the contact part of the user profile: the telephone, fax and mobile numbers.
 * createContent inflates the layout and builds binding, and onDataLoaded copies the stored numbers
 * from userData into the fields. The save button hands this fragment to RiferimentiSaveListener.
 * canSave matches the numbers against the shared phonePattern from CloudApiManager, and
 * buildRequest builds a UserDataRequest in which only the three numbers come from the form.
 * binding is null until createContent has run, so the other methods depend on it having run first.
 */
package it.daldetec.inailapp.ui.albedor.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.main.databinding.DataFormBinding;
import app.network.api.CloudApiManager;
import app.anagrafica.listeners.RiferimentiSaveListener;
import app.anagrafica.callbacks.DatiFragmentBase;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RiferimentiFragment extends DatiFragmentBase {

    public static final int ZERO = 0;

    /**
     * Set in createContent; the error strings and buildRequest show that thirdField, secondField
     * and firstField hold the telephone, fax and mobile numbers.
     */
    public DataFormBinding binding;

    /**
     * Each holds the watcher added after that field's last failed check, so the next failed check
     * can remove it first and a field never has more than one of them.
     */
    private TextWatcher telWatcher;
    private TextWatcher faxWatcher;
    private TextWatcher cellulareWatcher;

    @Override
    public void setupViews() {
        binding.submitButton.setOnClickListener(new RiferimentiSaveListener(this));
    }

    @Override
    public boolean canSave() {
        // All three fields are checked even after one fails, so every error shows in one pass; res
        // can only go from true to false.
        boolean res = true;
        Pattern phonePattern = CloudApiManager.getInstance(getContext()).phonePattern;
        // The telephone is matched even when empty, so phonePattern alone decides whether a blank
        // telephone passes. Text is upper-cased before matching.
        Matcher telMatcher = phonePattern.matcher(binding.thirdField.getText().toString().toUpperCase());
        if (telMatcher.matches()) {
            binding.thirdLayout.setError(null);
        } else {
            binding.thirdLayout.setError(getString(R.string.error_campo_telefono_non_corretto));
            binding.thirdField.removeTextChangedListener(telWatcher);
            // The watcher clears the error on the next edit, so the message stays only until the
            // user types; removing the old watcher first stops repeated failed saves from stacking
            // listeners.
            binding.thirdField.addTextChangedListener(telWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.thirdLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            res = false;
        }

        // An empty fax is allowed: no match is tried and its error is left as it is. For example,
        // a valid telephone with blank fax and mobile returns true.
        if(binding.secondField.getText().toString().length() > 0) {
            Matcher faxMatcher = phonePattern.matcher(binding.secondField.getText().toString().toUpperCase());
            if (faxMatcher.matches()) {
                binding.secondLayout.setError(null);
            } else {
                binding.secondLayout.setError(getString(R.string.errore_campo_fax));
                binding.secondField.removeTextChangedListener(faxWatcher);
                binding.secondField.addTextChangedListener(faxWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        binding.secondLayout.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                res = false;
            }
        }

        // Mobile follows the fax rule: it is checked only when it has text, with its own error
        // string and watcher.
        if(binding.firstField.getText().toString().length() > 0) {
            Matcher cellulareMatcher = phonePattern.matcher(binding.firstField.getText().toString().toUpperCase());
            if (cellulareMatcher.matches()) {
                binding.firstLayout.setError(null);
            } else {
                binding.firstLayout.setError(getString(R.string.errore_campo_cellulare));
                binding.firstField.removeTextChangedListener(cellulareWatcher);
                binding.firstField.addTextChangedListener(cellulareWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        binding.firstLayout.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                res = false;
            }
        }

        return res;
    }

    @Override
    public UserDataRequest buildRequest() {
        UserDataRequest request = new UserDataRequest();
        // The user name is the account's "sub" claim. If the claim is missing, requireNonNull
        // throws NullPointerException and no request is built; otherwise the name is upper-cased.
        String userName = (String)repository.account.getClaims().get("sub");
        Objects.requireNonNull(userName);
        request.setUserName(userName.toUpperCase());
        // Personal and residence data are copied unchanged from userData, so this needs userData
        // to be loaded before the save.
        request.setCognome(userData.getCognomeUser());
        request.setNome(userData.getNomeUser());
        request.setDataNascitaUserRequest(userData.getDataNascitaUser());
        request.setComuneNascita(userData.getComuneNascitaUser());
        request.setSesso(userData.getSessoUser());
        request.setEmail(userData.getEmailUser());
        request.setPec(userData.getPecUser());
        request.setToponimo(userData.getToponimoUser());
        request.setIndirizzoResidenza(userData.getIndirizzoResidenzaUser());
        request.setNumeroCivicoResidenza(userData.getNumeroCivicoResidenzaUser());
        request.setCapResidenza(userData.getCapResidenzaUser());
        request.setComuneResidenza(userData.getComuneResidenzaUser());
        request.setProvinciaResidenza(userData.getProvinciaResidenzaUser());
        // Numbers are sent as typed, not upper-cased as in canSave; an empty fax or mobile is sent
        // as an empty string.
        request.setTelefono(binding.thirdField.getText().toString());
        request.setFax(binding.secondField.getText().toString());
        request.setCellulare(binding.firstField.getText().toString());

        return request;
    }

    @Override
    public View createContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_riferimenti, container, false);
        int id;
        // Each step assigns id before looking up the view, so when the chain stops, id holds the
        // first missing view and the exception names that resource.
        if (!((id = R.id.btn_salva) != 0 && ((Button) view.findViewById(id)) != null
                && (id = R.id.cell_til) != 0 && ((TextInputLayout) view.findViewById(id)) != null
                && (id = R.id.cellulare) != 0 && ((DaldetecEditTextView) view.findViewById(id)) != null
                && (id = R.id.fax) != 0 && ((TextInputEditText) view.findViewById(id)) != null
                && (id = R.id.fax_til) != 0 && ((TextInputLayout) view.findViewById(id)) != null
                && (id = R.id.phone) != 0 && ((TextInputEditText) view.findViewById(id)) != null
                && (id = R.id.phone_til) != 0 && ((TextInputLayout) view.findViewById(id)) != null)) {
            throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(id)));
        }
        // The root of fragment_riferimenti must be a ScrollView or the cast fails. Views are
        // looked up again because the check above keeps no references.
        binding = new DataFormBinding((ScrollView) view, (Button) view.findViewById(R.id.btn_salva),
                (TextInputLayout) view.findViewById(R.id.cell_til), (DaldetecEditTextView) view.findViewById(R.id.cellulare),
                (TextInputEditText) view.findViewById(R.id.fax), (TextInputLayout) view.findViewById(R.id.fax_til),
                (TextInputEditText) view.findViewById(R.id.phone), (TextInputLayout) view.findViewById(R.id.phone_til));
        return (ScrollView) view;
    }

    @Override
    public void onDataLoaded() {
        // With no userData the fields keep their current text. setText fires any installed
        // watcher, which clears an earlier error.
        if(userData != null) {
            binding.thirdField.setText(userData.getTelefonoUser());
            binding.secondField.setText(userData.getFaxUser());
            binding.firstField.setText(userData.getCellulareUser());
        }
    }

}
