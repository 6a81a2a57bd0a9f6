/*
 * Shows and checks the email step of a multi-step first-access form. It has two email fields that
 * must agree, and two PEC fields that must agree unless the PEC is left empty. setUserData stores
 * prefill data, onCreateView builds binding and copies that data into the views, validate marks
 * each bad field with an error and returns false if any check fails, and fillRequest copies the
 * email and PEC text into the outgoing request. binding exists only after onCreateView, so
 * validate and fillRequest need the view to have been created first.
 */
package daldetec.primoaccesso.steps;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.main.databinding.InputFormBinding;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

public class EmailStepFragment extends Fragment implements PrimoAccessoStep {

    /**
     * Null until onCreateView builds it; validate and fillRequest read it without a null check.
     */
    public InputFormBinding binding;
    /**
     * Read only in onCreateView, so data set after the view is built reaches the fields only when
     * the view is created again.
     */
    public UserData userData;

    @Override
    public boolean validate() {
        boolean resultStatus = true;
        // mgr.emailPattern is the pattern every field here is checked against, and each text is
        // uppercased before it is matched.
        CloudApiManager mgr = CloudApiManager.getInstance(getContext());
        String emailValidation = Patterns.EMAIL_ADDRESS.pattern();

        // inputThree must be non-empty and match the pattern; its text is what fillRequest sends
        // as the email. The length test makes an empty field fail whatever the pattern does with
        // an empty string.
        if (mgr.emailPattern.matcher(binding.inputThree.getText().toString().toUpperCase()).matches()
                && binding.inputThree.getText().length() != 0)
        {
            binding.inputThreeLayout.setError(null);
        }
        else
        {
            resultStatus = false;
            binding.inputThreeLayout.setError(getString(R.string.error_campo_email));
            // The error stays until the next edit of the field, when this watcher clears it. Each
            // failing call adds one more watcher, and all of them stay attached for later edits.
            binding.inputThree.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.inputThreeLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        emailValidation = Patterns.EMAIL_ADDRESS.pattern();
        // inputOne counts as valid only when non-empty; an empty field skips the inner test and
        // goes straight to the error below.
        boolean isEmailConfermaOneValid = binding.inputOne.getText().length() != 0;
        if (isEmailConfermaOneValid) {
            if (mgr.emailPattern.matcher(binding.inputOne.getText().toString().toUpperCase()).matches() &&
                    binding.inputThree.getText().toString().equalsIgnoreCase(binding.inputOne.getText().toString())) {
                binding.inputOneLayout.setError(null);
            } else {
                isEmailConfermaOneValid = false;
            }
        }
        // Reached both for an empty inputOne and for one that fails the pattern or differs from
        // inputThree; both get the same error text.
        if (!isEmailConfermaOneValid) {
            resultStatus = false;
            binding.inputOneLayout.setError(getString(R.string.error_campo_email));
            binding.inputOne.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.inputOneLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // PEC
        emailValidation = Patterns.EMAIL_ADDRESS.pattern();

        boolean isPecOneValid = mgr.emailPattern.matcher(binding.customInput.getText().toString().toUpperCase()).matches();
        if (!isPecOneValid) {
            binding.customInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        emailValidation = Patterns.EMAIL_ADDRESS.pattern();
        boolean isPecValid = mgr.emailPattern.matcher(binding.inputTwo.getText().toString().toUpperCase()).matches() &&
                binding.customInput.getText().toString().equalsIgnoreCase(binding.inputTwo.getText().toString()) ||
                binding.customInput.getText().toString().isEmpty();
        if (!isPecValid) {
            resultStatus = false;
            binding.inputTwoLayout.setError(getString(R.string.error_campo_email));
            binding.inputTwo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.inputTwoLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // Cleared only on success, so an error set by an earlier failing call disappears once
            // both PEC fields agree or the PEC is empty.
            binding.inputTwoLayout.setError(null);
        }

        // True only when none of the checks above set it to false.
        return resultStatus;
    }

    @Override
    public String getTitle() {
        return "Posta elettronica";
    }

    @Override
    public void onFragmentAttached(PrimoAccessoFragment fragment) {

    }

    @Override
    public void setUserData(UserData userData) {
        // Only stored; it takes effect the next time onCreateView runs.
        this.userData = userData;
    }

    @Override
    public void fillRequest(UserDataRequest userDataRequest) {
        // Text goes out as typed, not uppercased or trimmed as in validate. The confirmation
        // fields are not sent.
        userDataRequest.setEmail(binding.inputThree.getText().toString());
        userDataRequest.setPec(binding.customInput.getText().toString());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.primo_accesso_step3, container, false);
        // Binds the layout views, stopping at the first one that is missing.
        int missingId = R.id.conferma_email;
        // missingId is moved forward before each lookup, so when a lookup returns null, the
        // exception below names that exact view.
        TextInputEditText confermaEmail = rootView.findViewById(R.id.conferma_email);
        if (confermaEmail != null) {
            missingId = R.id.conferma_email_til;
            TextInputLayout confermaEmailLayout = rootView.findViewById(R.id.conferma_email_til);
            if (confermaEmailLayout != null) {
                missingId = R.id.conferma_pec;
                TextInputEditText confermaPec = rootView.findViewById(R.id.conferma_pec);
                if (confermaPec != null) {
                    missingId = R.id.conferma_pec_til;
                    TextInputLayout confermaPecLayout = rootView.findViewById(R.id.conferma_pec_til);
                    if (confermaPecLayout != null) {
                        missingId = R.id.email;
                        TextInputEditText email = rootView.findViewById(R.id.email);
                        if (email != null) {
                            missingId = R.id.email_til;
                            TextInputLayout emailLayout = rootView.findViewById(R.id.email_til);
                            if (emailLayout != null) {
                                missingId = R.id.pec;
                                DaldetecEditTextView pec = rootView.findViewById(R.id.pec);
                                if (pec != null) {
                                    missingId = R.id.pec_til;
                                    TextInputLayout pecLayout = rootView.findViewById(R.id.pec_til);
                                    if (pecLayout != null) {
                                        // The root view is cast to LinearLayout, so the layout's
                                        // root must be one or this throws ClassCastException.
                                        binding = new InputFormBinding((LinearLayout) rootView, confermaEmail,
                                                confermaEmailLayout, confermaPec, confermaPecLayout, email, emailLayout,
                                                pec, pecLayout);
                                        // Email and PEC each go into both their field and its
                                        // confirmation field, so unchanged prefilled data passes
                                        // the match checks in validate.
                                        if (userData != null) {
                                            binding.inputThree.setText(userData.getEmailUser());
                                            binding.inputOne.setText(userData.getEmailUser());
                                            binding.customInput.setText(userData.getPecUser());
                                            binding.inputTwo.setText(userData.getPecUser());
                                        }
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

}
