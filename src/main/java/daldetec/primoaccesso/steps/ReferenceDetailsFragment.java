/*
 * Collects the phone, fax and mobile numbers for one step of the PrimoAccessoStep form flow.
 * setUserData may store existing values before the view is built; onCreateView then binds the
 * views by hand and prefills them. validate checks the texts against CloudApiManager's
 * phonePattern and marks the bad fields, and fillRequest copies the texts into a UserDataRequest.
 * binding is set only by onCreateView, so validate and fillRequest need the view to exist first.
 * The phone is required, while fax and mobile are checked only when filled in.
 */
package daldetec.primoaccesso.steps;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.main.databinding.PrimoAccessoStep4Binding;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

@SuppressWarnings("NullableProblems")
public class ReferenceDetailsFragment extends Fragment implements PrimoAccessoStep {
    /**
     * Null until onCreateView builds it; validate and fillRequest read every field through it.
     */
    public PrimoAccessoStep4Binding binding;
    /**
     * Values to prefill, set by setUserData; if it is still null when the view is created, no
     * prefill happens.
     */
    public UserData userData;

    /**
     * Returns true only if every check passes. ok starts true and each failed check sets it false
     * without returning early, so every bad field gets its error marked in one pass. Texts are
     * uppercased before they are matched against the shared phonePattern.
     */
    @Override
    public boolean validate() {
        CloudApiManager api = CloudApiManager.getInstance(getContext());
        boolean ok = true;
        // Phone check: on a mismatch the field gets an error and a watcher that clears it on the
        // next edit; on a match any earlier error is removed.
        if (!api.phonePattern.matcher(binding.spPhone.getText().toString().toUpperCase()).matches()) {
            ok = false;
            binding.spPhoneTil.setError(getString(R.string.error_campo_telefono_non_corretto));
            binding.spPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.spPhoneTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            binding.spPhoneTil.setError(null);
        }

        // A blank phone is rejected here even if phonePattern would accept an empty string, so the
        // phone stays required.
        if (binding.spPhone.getText().toString().length() < 1) {
            ok = false;
            binding.spPhoneTil.setError(getString(R.string.error_campo_telefono_non_corretto));
            binding.spPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.spPhoneTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Fax is optional: an empty field skips the check and leaves ok unchanged, and a filled
        // one must match the same pattern as the phone.
        if (binding.spFax.getText().toString().length() > 0) {
            if (!api.phonePattern.matcher(binding.spFax.getText().toString().toUpperCase()).matches()) {
                ok = false; //Errore campo fax invalido
                binding.spFaxTil.setError(getString(R.string.errore_campo_fax));
                binding.spFax.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.spFaxTil.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else
                binding.spFaxTil.setError(null);
        }

        // Mobile follows the fax rule: only a non-empty value is checked, and its error is cleared
        // by the next edit.
        if (binding.spCellulare.getText().toString().length() > 0) {
            if (!api.phonePattern.matcher(binding.spCellulare.getText().toString().toUpperCase()).matches()) {
                ok = false; //Errore campo cellulare invalido
                binding.spCellTil.setError(getString(R.string.errore_campo_cellulare));
                binding.spCellulare.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.spCellTil.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else
                binding.spCellTil.setError(null);
        }

        return ok;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        View v = inflater.inflate(R.layout.primo_accesso_step4, container, false);
        // every required view is looked up in turn; the first missing one is reported
        int missingId = R.id.sp_cell_til;
        TextInputLayout cellTil = v.findViewById(R.id.sp_cell_til);
        if (cellTil != null) {
            missingId = R.id.sp_cellulare;
            DaldetecEditTextView cellulare = v.findViewById(R.id.sp_cellulare);
            if (cellulare != null) {
                missingId = R.id.sp_fax;
                TextInputEditText fax = v.findViewById(R.id.sp_fax);
                if (fax != null) {
                    missingId = R.id.sp_fax_til;
                    TextInputLayout faxTil = v.findViewById(R.id.sp_fax_til);
                    if (faxTil != null) {
                        missingId = R.id.sp_phone;
                        TextInputEditText phone = v.findViewById(R.id.sp_phone);
                        if (phone != null) {
                            missingId = R.id.sp_phone_til;
                            TextInputLayout phoneTil = v.findViewById(R.id.sp_phone_til);
                            if (phoneTil != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                binding = new PrimoAccessoStep4Binding((LinearLayout) v, cellTil, cellulare, fax, faxTil, phone, phoneTil);
                                // Prefill happens only if setUserData ran before the view was
                                // created; a later call just replaces the stored reference.
                                if (userData != null) {
                                    binding.spPhone.setText(userData.getTelefonoUser());
                                    binding.spFax.setText(userData.getFaxUser());
                                    binding.spCellulare.setText(userData.getCellulareUser());
                                }
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(missingId));
    }



    @Override
    public String getTitle() {
        // Fixed literal title, not read from string resources.
        return "Riferimenti";
    }

    /**
     * Empty: this step does nothing with the host PrimoAccessoFragment when it is attached.
     */
    @Override
    public void onFragmentAttached(PrimoAccessoFragment primoAccesso) {

    }

    /**
     * Only stores the reference; the fields are filled from it in onCreateView, not here.
     */
    @Override
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * Copies the raw texts untrimmed, so empty fields are sent as empty strings. It does not run
     * validate itself, and it throws NullPointerException if onCreateView has not yet set binding.
     */
    @Override
    public void fillRequest(UserDataRequest request) {
        request.setTelefono(binding.spPhone.getText().toString());
        request.setFax(binding.spFax.getText().toString());
        request.setCellulare(binding.spCellulare.getText().toString());
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


}
