/*
 * Shows and checks the residence step of the same form: street type, street, house number, postal
 * code, town, region and province. Region and province are chosen from dropdowns backed by
 * regioniNames and provinceNames. Picking a region clears the province and passes that region's
 * ISTAT code to host.onRegionChange. onCreateView builds binding, prefills from userData, and then
 * tells host the step is ready before asking it to load regions. validate marks each bad field and
 * returns false if any check fails; fillRequest then turns the chosen province name into its sigla
 * by the index it has in provinceNames.
 */
package daldetec.primoaccesso.steps;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.core.main.databinding.PrimoAccessoStep2Binding;
import app.ui.upload.AddressTypes;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ResidenzaStepFragment extends Fragment implements PrimoAccessoStep {
    /**
     * Null until onCreateView builds it; validate, fillRequest and loadProvince all read it
     * without a null check.
     */
    public PrimoAccessoStep2Binding binding;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null;
     * onCreateView checks for that, but loadProvince calls it directly.
     */
    public PrimoAccessoStep2 host;
    /**
     * Both adapters wrap the name lists below, so those lists must be changed in place and the
     * adapter notified before the dropdown shows new entries.
     */
    public ArrayAdapter<String> regioniAdapter;
    public ArrayAdapter<String> provinceAdapter ;
    /**
     * regioni.getRegioni() and province.getProvince() are read by position, so their order must
     * match regioniNames and provinceNames, and both must be set before a region is picked or
     * fillRequest runs.
     */
    public Regioni regioni;
    public Province province;
    /**
     * Read only in onCreateView for prefilling.
     */
    public UserData userData;
    /**
     * Final, so they can be refilled but never replaced, which keeps the adapters pointing at
     * them. validate accepts a region or province only when its text equals one of these entries
     * exactly, case included.
     */
    public final List<String>regioniNames = new ArrayList<>();
    public final List<String>provinceNames = new ArrayList<>();

    public ResidenzaStepFragment() {
    }

    /**
     * Used when the fragment is created by a host that supplies region and province data.
     */
    public ResidenzaStepFragment(PrimoAccessoStep2 host) {
        this.host = host;
    }

    /**
     * pos is the dropdown position, used directly as an index into regioni.getRegioni(), so the
     * dropdown must list regions in that same order. The province text is cleared and its layout
     * disabled so no province of the previous region stays selected.
     */
    private void loadProvince(int pos) {
        binding.provinciaLayout.setEnabled(false);
        binding.provincia.setText(null);
        // Only the ISTAT code of the picked region is passed on; what host loads in reply is up to
        // host.
        host.onRegionChange(regioni.getRegioni().get(pos).getCodiceIstatRegione());
    }



    @Override
    public boolean validate() {
        boolean resultStatus = true;
        // Only the length is checked here, so a text of spaces passes this test and is judged by
        // the list check below.
        if (binding.toponimo.getText().toString().length() < 1) {
            resultStatus = false;
            binding.toponimoLayout.setError(getString(R.string.error_campo_toponimo));
            // Each watcher in this method clears its field's error on the next edit. Every failing
            // call adds another watcher to that field, and they all stay attached.
            binding.toponimo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.toponimoLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            binding.toponimoLayout.setError(null);
        }

        //VALIDA L'ISPUT TOPONIMO SE NON CONTIENE IL TOPONIMO VISTO CON LISTA
        if (binding.toponimo.getText().toString().length() > 0)
        {
            // The text must equal one entry of streetTypes ignoring case, either as typed or
            // trimmed; for an entry 'X', both 'x' and ' x ' pass. An empty field skips this block,
            // since the check above has already flagged it.
            String[] addressTypes = new AddressTypes().streetTypes;
            boolean isAllowedValue = false;
            for (String allowedValuesInTopomimo: addressTypes ) {
              if (binding.toponimo.getText().toString().equalsIgnoreCase(allowedValuesInTopomimo) || binding.toponimo.getText().toString().trim().equalsIgnoreCase(allowedValuesInTopomimo))
              {
                  isAllowedValue = true;
              }
            }
            if (!isAllowedValue)
            {
                resultStatus = false;
                binding.toponimoLayout.setError(getString(R.string.error_campo_toponimo));
                binding.toponimo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.toponimoLayout.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            else
            {
                binding.toponimoLayout.setError(null);
            }

        }
        // Street and house number only need one character, and spaces count as characters.
        if (binding.indirizzo.getText().toString().length() < 1) {
            resultStatus = false;
            binding.indirizzoLayout.setError(getString(R.string.error_campo_indirizzo));
            binding.indirizzo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.indirizzoLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            binding.indirizzoLayout.setError(null);
        }
        if (binding.civico.getText().toString().length() < 1) {
            resultStatus = false;
            binding.civicoLayout.setError(getString(R.string.error_campo_civico));
            binding.civico.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.civicoLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            binding.civicoLayout.setError(null);
        }
        // The CAP is trimmed and must then be exactly 5 characters long: ' 12345 ' passes, '1234'
        // and '123456' fail. Only the length is checked, not whether the characters are digits.
        String cap = binding.cap.getText().toString().trim();
        boolean isCapValid = cap != null && cap.length() == 5;
        if (!isCapValid) {
            resultStatus = false;

            binding.capLayout.setError(getString(R.string.errore_campo_cap));
            binding.cap.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.capLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            binding.capLayout.setError(null);
        }
        // The town is only checked for being non-empty, not against any list.
        if (binding.comune.getText().toString().length() < 1) {
            resultStatus = false;

            binding.comuneLayout.setError(getString(R.string.errore_comune_nascita));
            binding.comune.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.comuneLayout.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            binding.comuneLayout.setError(null);
        }
        if (binding.regione.getText().toString().length() > 0) {
            boolean isRegionPresentInList = false;
            // Both branches give the same answer, an exact, case-sensitive match against
            // regioniNames. Streams need API level 24 (N), so older releases use the plain loop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (String regionName :regioniNames
                     ) {
                    if (binding.regione.getText().toString().equals(regionName)){
                        isRegionPresentInList = true;
                    }
                }
            }
            else {
                isRegionPresentInList = regioniNames.stream().anyMatch(new Predicate<String>() {
                    @Override
                    public boolean test(String t) {
                        return binding.regione.getText().toString().equals(t);
                    }
                });
            }
            if (isRegionPresentInList) {
                binding.regioneLayout.setError(null);
            } else {
                resultStatus = false;

                binding.regioneLayout.setError(getString(R.string.error_campo_regione));
                binding.regione.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.regioneLayout.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        } else {
            // An empty region is an error, but this branch adds no watcher, so the error stays
            // until validate runs again with a region chosen.
            resultStatus = false;
            binding.regioneLayout.setError(getString(R.string.error_campo_regione));
        }
        // Same check as for regione, against provinceNames. Right after loadProvince has cleared
        // the field, it is empty and the step fails.
        if (binding.provincia.getText().toString().length() > 0) {
            boolean isValidProvince = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (String provinceName : provinceNames
                ) {
                    // Stops at the first exact match; this gives the same result as the stream
                    // branch.
                    if (binding.provincia.getText().toString().equals(provinceName)) {
                        isValidProvince = true;
                        break;
                    }
                }
            }else{
                isValidProvince = provinceNames.stream().anyMatch(new Predicate<String>() {
                    @Override
                    public boolean test(String t) {
                        return
                                binding.provincia.getText().toString().equals(t);
                    }
                });
            }
            // A province text that is not in the current provinceNames fails here, even if it was
            // valid for another list.
            if (!isValidProvince) {
                resultStatus = false;
                binding.provinciaLayout.setError(getString(R.string.error_campo_provincia));
                binding.provincia.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.provinciaLayout.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                binding.provinciaLayout.setError(null);
            }
        } else {
            // As for the region, an empty province gets its error here without a watcher.
            resultStatus = false;
            binding.provinciaLayout.setError(getString(R.string.error_campo_provincia));
        }

        // True only when none of the checks above set it to false.
        return resultStatus;
    }

    @Override
    public String getTitle() {
        return "Residenza";
    }

    @Override
    public void onFragmentAttached(PrimoAccessoFragment fragment) {

    }

    @Override
    public void setUserData(UserData userData) {
        // Only stored; onCreateView copies it into the fields the next time it runs.
        this.userData = userData;
    }

    /**
     * Called from the region dropdown's click listener set in onCreateView. The finally block
     * makes b_2.f(event) run even if loadProvince throws.
     */
    public static void onRegioneSelected(ResidenzaStepFragment residenzaStepFragment, AdapterView<?> parent, View view, int position, long id) {
        b_2.c_2 event = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            residenzaStepFragment.loadProvince(position);
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Expects validate to have passed and province to be loaded. A province text absent from
     * provinceNames gives indexOf -1, and get(-1) throws IndexOutOfBoundsException. The CAP goes
     * out trimmed, as validate checks it; the other fields go out as typed, without trimming.
     */
    @Override
    public void fillRequest(UserDataRequest userDataRequest)
    {
        userDataRequest.setToponimo(binding.toponimo.getText().toString());
        userDataRequest.setIndirizzoResidenza(binding.indirizzo.getText().toString());
        userDataRequest.setNumeroCivicoResidenza(binding.civico.getText().toString());
        // Trimmed like in validate, so ' 12345 ' is sent as '12345'.
        userDataRequest.setCapResidenza(binding.cap.getText().toString().trim());
        userDataRequest.setComuneResidenza(binding.comune.getText().toString());

        // For example, if provincia holds the name at index 3 of provinceNames, the sigla comes
        // from province.getProvince().get(3), so both lists must share their order.
        final int provinceIndex = provinceNames.indexOf(binding.provincia.getText().toString());
        userDataRequest.setProvinciaResidenza(province.getProvince().get(provinceIndex).getSigla());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.primo_accesso_step2, container, false);
        // Binds the layout views, stopping at the first one that is missing.
        int missingId = R.id.cap;
        // missingId is moved forward before each lookup, so the exception at the end names the
        // exact view that was not found.
        TextInputEditText cap = rootView.findViewById(R.id.cap);
        if (cap != null) {
            missingId = R.id.cap_til;
            TextInputLayout capLayout = rootView.findViewById(R.id.cap_til);
            if (capLayout != null) {
                missingId = R.id.civico;
                DaldetecEditTextView civico = rootView.findViewById(R.id.civico);
                if (civico != null) {
                    missingId = R.id.civico_til;
                    TextInputLayout civicoLayout = rootView.findViewById(R.id.civico_til);
                    if (civicoLayout != null) {
                        missingId = R.id.comune;
                        DaldetecEditTextView comune = rootView.findViewById(R.id.comune);
                        if (comune != null) {
                            missingId = R.id.comune_til;
                            TextInputLayout comuneLayout = rootView.findViewById(R.id.comune_til);
                            if (comuneLayout != null) {
                                missingId = R.id.indirizzo;
                                TextInputEditText indirizzo = rootView.findViewById(R.id.indirizzo);
                                if (indirizzo != null) {
                                    missingId = R.id.indirizzo_til;
                                    TextInputLayout indirizzoLayout = rootView.findViewById(R.id.indirizzo_til);
                                    if (indirizzoLayout != null) {
                                        missingId = R.id.sp_provincia;
                                        AutoCompleteTextView provincia = rootView.findViewById(R.id.sp_provincia);
                                        if (provincia != null) {
                                            missingId = R.id.sp_provincia_til;
                                            TextInputLayout provinciaLayout = rootView.findViewById(R.id.sp_provincia_til);
                                            if (provinciaLayout != null) {
                                                missingId = R.id.sp_regione;
                                                AutoCompleteTextView regione = rootView.findViewById(R.id.sp_regione);
                                                if (regione != null) {
                                                    missingId = R.id.sp_regione_til;
                                                    TextInputLayout regioneLayout = rootView.findViewById(R.id.sp_regione_til);
                                                    if (regioneLayout != null) {
                                                        missingId = R.id.sp_toponimo;
                                                        TextInputEditText toponimo = rootView.findViewById(R.id.sp_toponimo);
                                                        if (toponimo != null) {
                                                            missingId = R.id.sp_toponimo_til;
                                                            TextInputLayout toponimoLayout = rootView.findViewById(R.id.sp_toponimo_til);
                                                            if (toponimoLayout != null) {
                                                                // The root view is cast to LinearLayout, so the
                                                                // layout's root must be one or this throws
                                                                // ClassCastException.
                                                                binding = new PrimoAccessoStep2Binding((LinearLayout) rootView,
                                                                        cap, capLayout, civico, civicoLayout, comune, comuneLayout,
                                                                        indirizzo, indirizzoLayout, provincia, provinciaLayout,
                                                                        regione, regioneLayout, toponimo, toponimoLayout);
                                                                // With no key listener, the two dropdown fields
                                                                // accept no typing. Their text comes only from list
                                                                // picks or setText, which keeps it in line with the
                                                                // name lists that validate compares against.
                                                                binding.regione.setKeyListener(null);
                                                                binding.provincia.setKeyListener(null);
                                                                // Prefill happens only if userData was set before
                                                                // the view is created. Region is never prefilled,
                                                                // and the saved province is written only while the
                                                                // region text is empty.
                                                                if (userData != null) {
                                                                    binding.toponimo.setText(userData.getToponimoUser());
                                                                    binding.indirizzo.setText(userData.getIndirizzoResidenzaUser());
                                                                    binding.civico.setText(userData.getNumeroCivicoResidenzaUser());
                                                                    binding.cap.setText(userData.getCapResidenzaUser());
                                                                    binding.comune.setText(userData.getComuneResidenzaUser());
                                                                    if (binding.regione.getText().toString().isEmpty()) {
                                                                        binding.provincia.setText(userData.getProvinciaResidenzaUser());
                                                                    }
                                                                }
                                                                // The adapters hold regioniNames and provinceNames
                                                                // themselves rather than a copy, so names added to
                                                                // those lists later show up once the adapter is
                                                                // notified.
                                                                regioniAdapter = new
                                                                        ArrayAdapter<>(
                                                                        getContext(),
                                                                        android.R.layout.simple_dropdown_item_1line,
                                                                        regioniNames
                                                                );
                                                                provinceAdapter = new
                                                                        ArrayAdapter<>(
                                                                        getContext(),
                                                                        android.R.layout.simple_dropdown_item_1line,
                                                                        provinceNames
                                                                );
                                                                binding.regione.setAdapter(regioniAdapter);
                                                                binding.provincia.setAdapter(provinceAdapter);
                                                                // Shows any names already in the lists when the view
                                                                // is built.
                                                                regioniAdapter.notifyDataSetChanged();
                                                                provinceAdapter.notifyDataSetChanged();
                                                                // Region clicks go through onRegioneSelected, which
                                                                // loads the provinces for the picked position.
                                                                binding.regione.setOnItemClickListener(((parent, view, position, id) -> onRegioneSelected(this, parent, view, position, id)));
                                                                binding.provincia.setOnItemClickListener((new ProvinciaClickListener(this)));

                                                                // The host is told the step is ready, then asked to
                                                                // load regions, in that order. Without a host, the
                                                                // region list keeps whatever it already holds.
                                                                if (host != null) {
                                                                    host.onStepInizialized();
                                                                    host.loadRegioni();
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
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));

    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

}
