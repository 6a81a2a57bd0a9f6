/*
 * Handles the step of a user-data form that edits the e-mail address and the PEC (certified
 * e-mail) address, each with a confirmation field. createContent inflates the layout and stores
 * the views in binding, setupViews attaches the save listener, and onDataLoaded copies the stored
 * addresses into both the address fields and their confirmations. canSave checks the fields and
 * shows errors beside them. buildRequest then builds a UserDataRequest in which only the two
 * addresses come from the form. binding is null until createContent has set it, so every other
 * method depends on createContent having run first.
 */
package it.daldetec.inailapp.ui.albedor.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.shared.common.binding.PostaElettronicaBinding;

import app.anagrafica.listeners.PostaElettronicaSaveListener;
import app.anagrafica.callbacks.DatiFragmentBase;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;

import java.util.Objects;

public class PostaElettronicaFragment extends DatiFragmentBase {
    public static final int initialValue = 0;

    /**
     * Set by createContent. It holds the views that canSave, buildRequest, onDataLoaded and
     * setupViews read.
     */
    public PostaElettronicaBinding binding;

    /**
     * Each watcher is kept in a field so canSave can remove the previous one before adding its
     * replacement. Without this, every failed save would stack one more listener on the same
     * field.
     */
    private TextWatcher spEmailWatcher;
    private TextWatcher spConfermaEmailWatcher;
    private TextWatcher spConfermaPecWatcher;
    private TextWatcher spPecWatcher;

    public PostaElettronicaFragment() {
    }

    /**
     * Runs every check without returning early, so each invalid field shows its own error in a
     * single pass, and returns false if any blocking check failed. Field text is upper-cased
     * before it is matched against the e-mail pattern held by CloudApiManager.
     */
    @Override
    public boolean canSave() {
        CloudApiManager apiManager = CloudApiManager.getInstance(this.getContext());
        boolean canSave = true;
        Patterns.EMAIL_ADDRESS.pattern();
        // An empty e-mail fails through the length check even if the pattern would accept empty
        // text. On failure the error is shown and a watcher is installed to clear it.
        if (!apiManager.emailPattern.matcher(this.binding.spEmail.getText().toString().toUpperCase()).matches() || this.binding.spEmail.getText().length() == 0) {
            canSave = false;
            this.binding.spEmailTil.setError(this.getString(R.string.error_campo_email));
            this.binding.spEmail.removeTextChangedListener(this.spEmailWatcher);
            this.spEmailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clears the error on the first keystroke, so the message disappears as soon
                    // as the user starts correcting the field.
                    PostaElettronicaFragment.this.binding.spEmailTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            this.binding.spEmail.addTextChangedListener(this.spEmailWatcher);
        } else {
            this.binding.spEmailTil.setError(null);
        }
        Patterns.EMAIL_ADDRESS.pattern();
        if (this.binding.spConfermaEmail.getText().length() == 0 || !apiManager.emailPattern.matcher(this.binding.spConfermaEmail.getText().toString().toUpperCase()).matches() || !this.binding.spEmail.getText().toString().equalsIgnoreCase(this.binding.spConfermaEmail.getText().toString())) {
            canSave = false;
            this.binding.spConfermaEmailTil.setError(this.getString(R.string.error_campo_email));
            this.binding.spConfermaEmail.removeTextChangedListener(this.spConfermaEmailWatcher);
            this.spConfermaEmailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    PostaElettronicaFragment.this.binding.spConfermaEmailTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            this.binding.spConfermaEmail.addTextChangedListener(this.spConfermaEmailWatcher);
        } else {
            this.binding.spConfermaEmailTil.setError(null);
        }
        Patterns.EMAIL_ADDRESS.pattern();
        if (!apiManager.emailPattern.matcher(this.binding.spPec.getText().toString().toUpperCase()).matches()) {
            this.binding.spPec.removeTextChangedListener(this.spPecWatcher);
            this.spPecWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            this.binding.spPec.addTextChangedListener(this.spPecWatcher);
        }
        Patterns.EMAIL_ADDRESS.pattern();
        // the PEC address is optional: an empty PEC needs no confirmation
        if (!apiManager.emailPattern.matcher(this.binding.spConfermaPec.getText().toString().toUpperCase()).matches() || !this.binding.spPec.getText().toString().equalsIgnoreCase(this.binding.spConfermaPec.getText().toString())) {
            // Example: with PEC "" and confirmation "abc", the outer condition is true but this
            // test is false, so the else branch clears the error and canSave is left unchanged.
            if (!this.binding.spPec.getText().toString().isEmpty()) {
                canSave = false;
                this.binding.spConfermaPecTil.setError(this.getString(R.string.error_campo_email));
                this.binding.spConfermaPec.removeTextChangedListener(this.spConfermaPecWatcher);
                this.spConfermaPecWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        PostaElettronicaFragment.this.binding.spConfermaPecTil.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                this.binding.spConfermaPec.addTextChangedListener(this.spConfermaPecWatcher);
            } else {
                this.binding.spConfermaPecTil.setError(null);
            }
        } else {
            this.binding.spConfermaPecTil.setError(null);
        }
        return canSave;
    }

    /**
     * Takes the username from the account's "sub" claim, upper-cased. requireNonNull throws
     * NullPointerException if that claim is absent, and the cast throws ClassCastException if it
     * is not a String. Every field except the two addresses is copied from userData, so userData
     * must be non-null here.
     */
    @Override
    public UserDataRequest buildRequest() {
        UserDataRequest userDataRequest = new UserDataRequest();
        Object sub = this.repository.account.getClaims().get("sub");
        Objects.requireNonNull(sub);
        userDataRequest.setUserName(((String) sub).toUpperCase());
        userDataRequest.setCognome(this.userData.getCognomeUser());
        userDataRequest.setNome(this.userData.getNomeUser());
        userDataRequest.setDataNascitaUserRequest(this.userData.getDataNascitaUser());
        userDataRequest.setComuneNascita(this.userData.getComuneNascitaUser());
        userDataRequest.setSesso(this.userData.getSessoUser());
        // Both addresses are sent as typed; the upper-casing in canSave only affects matching.
        userDataRequest.setEmail(this.binding.spEmail.getText().toString());
        userDataRequest.setPec(this.binding.spPec.getText().toString());
        userDataRequest.setToponimo(this.userData.getToponimoUser());
        userDataRequest.setIndirizzoResidenza(this.userData.getIndirizzoResidenzaUser());
        userDataRequest.setNumeroCivicoResidenza(this.userData.getNumeroCivicoResidenzaUser());
        userDataRequest.setCapResidenza(this.userData.getCapResidenzaUser());
        userDataRequest.setComuneResidenza(this.userData.getComuneResidenzaUser());
        userDataRequest.setProvinciaResidenza(this.userData.getProvinciaResidenzaUser());
        userDataRequest.setTelefono(this.userData.getTelefonoUser());
        userDataRequest.setFax(this.userData.getFaxUser());
        userDataRequest.setCellulare(this.userData.getCellulareUser());
        return userDataRequest;
    }

    /**
     * Looks up each required view in a fixed order. missingId is updated before each lookup, so
     * the exception at the end names the first view that was not found. If all views are found,
     * they are wrapped in a new binding and the root is returned.
     */
    @Override
    public View createContent(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_posta_elettronica, container, false);
        // id of the first required view not found, reported in the exception below
        int missingId = R.id.btn_salva;
        Button btnSalva = root.findViewById(R.id.btn_salva);
        if (btnSalva != null) {
            missingId = R.id.sp_conferma_email;
            TextInputEditText spConfermaEmail = root.findViewById(R.id.sp_conferma_email);
            if (spConfermaEmail != null) {
                missingId = R.id.sp_conferma_email_til;
                TextInputLayout spConfermaEmailTil = root.findViewById(R.id.sp_conferma_email_til);
                if (spConfermaEmailTil != null) {
                    missingId = R.id.sp_conferma_pec;
                    TextInputEditText spConfermaPec = root.findViewById(R.id.sp_conferma_pec);
                    if (spConfermaPec != null) {
                        missingId = R.id.sp_conferma_pec_til;
                        TextInputLayout spConfermaPecTil = root.findViewById(R.id.sp_conferma_pec_til);
                        if (spConfermaPecTil != null) {
                            missingId = R.id.sp_email;
                            TextInputEditText spEmail = root.findViewById(R.id.sp_email);
                            if (spEmail != null) {
                                missingId = R.id.sp_email_til;
                                TextInputLayout spEmailTil = root.findViewById(R.id.sp_email_til);
                                if (spEmailTil != null) {
                                    missingId = R.id.sp_pec;
                                    DaldetecEditTextView spPec = root.findViewById(R.id.sp_pec);
                                    if (spPec != null) {
                                        missingId = R.id.sp_pec_til;
                                        TextInputLayout spPecTil = root.findViewById(R.id.sp_pec_til);
                                        if (spPecTil != null) {
                                            // The layout's root must be a ScrollView; any other
                                            // root makes this cast throw ClassCastException.
                                            ScrollView scrollView = (ScrollView) root;
                                            this.binding = new PostaElettronicaBinding(scrollView, btnSalva,
                                                    spConfermaEmail, spConfermaEmailTil, spConfermaPec,
                                                    spConfermaPecTil, spEmail, spEmailTil, spPec, spPecTil);
                                            return scrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Does nothing when userData is null. Each confirmation field is filled with the same value as
     * its address, so saving without edits passes the equality checks in canSave.
     */
    @Override
    public void onDataLoaded() {

        if (userData != null) {
            binding.spEmail.setText(this.userData.getEmailUser());
            binding.spConfermaEmail.setText(this.userData.getEmailUser());
            binding.spPec.setText(this.userData.getPecUser());
            binding.spConfermaPec.setText(this.userData.getPecUser());
        }
    }

    @Override
    public void setupViews() {
        // The listener receives this fragment, through which it can reach canSave and
        // buildRequest.
        binding.btnSalva.setOnClickListener(new PostaElettronicaSaveListener(this));
    }
}
