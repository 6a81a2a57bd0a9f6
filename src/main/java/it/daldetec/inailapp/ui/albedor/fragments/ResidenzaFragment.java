/*
 * Handles the residence-address step of a user-data form: street type, street, house number,
 * postal code (CAP), municipality, region and province. createContent binds the views and resets
 * residenzaPrefilled. setupViews makes region and province choosable only from dropdowns backed by
 * regionNames and provinceNames. onDataLoaded prefills the stored address once per created view
 * and rebuilds both name lists from regioni and province. canSave validates every field and shows
 * errors. buildRequest sends the form's address and turns the chosen province name into its sigla
 * by matching list positions, so provinceNames must stay in the same order as
 * province.getProvince().
 */
package it.daldetec.inailapp.ui.albedor.fragments;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.shared.common.binding.ResidenzaBinding;

import app.anagrafica.listeners.ResidenzaItemClickListener;
import app.anagrafica.listeners.ResidenzaSaveListener;
import app.anagrafica.listeners.ResidenzaSecondFieldMatchPredicate;
import app.anagrafica.listeners.ResidenzaFieldMatchPredicate;
import app.anagrafica.listeners.ResidenzaRegionClickListener;
import app.anagrafica.callbacks.DatiFragmentBase;

import app.ui.upload.AddressTypes;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ResidenzaFragment extends DatiFragmentBase {

    /**
     * Filled by onDataLoaded from regioni in list order. It backs regionAdapter and the region
     * membership check in canSave.
     */
    public final List<String> regionNames = new ArrayList<>();
    /**
     * Holds one name per entry of province.getProvince(), in the same order. buildRequest relies
     * on this to find the entry at the same index.
     */
    public final List<String> provinceNames = new ArrayList<>();
    public static final int initialValue = 0;

    /**
     * Both adapters are created in setupViews. onDataLoaded replaces provinceAdapter with a new
     * one over the same list.
     */
    public ArrayAdapter<String> regionAdapter;
    public ArrayAdapter<String> provinceAdapter;

    public ResidenzaBinding binding;
    /**
     * Becomes true once onDataLoaded has copied the stored address into the form, so later data
     * loads do not overwrite the user's edits. createContent sets it back to false so that each
     * new view is prefilled again.
     */
    public Boolean residenzaPrefilled = false;

    /**
     * Each watcher is kept in a field so canSave can remove the previous one before adding a new
     * one, leaving at most one error-clearing watcher per field.
     */
    private TextWatcher toponimoWatcher;
    private TextWatcher indirizzoWatcher;
    private TextWatcher civicoWatcher;
    private TextWatcher capWatcher;
    private TextWatcher comuneWatcher;
    private TextWatcher regioneWatcher;
    private TextWatcher provinciaWatcher;

    public ResidenzaFragment() {
        new ArrayList<>();
    }

    /**
     * Runs all checks without returning early, so every invalid field shows its error in one pass.
     * Most failures also install a watcher that clears the error on the next edit. Returns false
     * if any check failed.
     */
    @Override
    public boolean canSave() {
        boolean canSave = true;
        if (this.binding.toponimo.getText().toString().length() < 1) {
            canSave = false;
            (this.binding.toponimoTil).setError(this.getString(R.string.error_campo_toponimo));
            (this.binding.toponimo).removeTextChangedListener(toponimoWatcher);
            (this.binding.toponimo).addTextChangedListener(toponimoWatcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ResidenzaFragment.this.binding.toponimoTil.setError(null);
                }
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            (this.binding.toponimoTil).setError(null);
        }

        // A non-empty street type must equal one of AddressTypes.streetTypes, ignoring case,
        // either as typed or trimmed. For example, " via " trimmed to "via" matches if the list
        // holds "VIA". Empty text skips this block, so only the earlier required-field error is
        // shown.
        if (this.binding.toponimo.getText().toString().length() > 0){
            String[] streetTypes = (new AddressTypes()).streetTypes;
            boolean isValidStreetType = false;
            String[] toponimi = streetTypes;
            int toponimiLength = streetTypes.length;
            int i = 0;

            // Linear search that stops at the first match; isValidStreetType stays false if the
            // loop runs past the last entry.
            while (true) {
                if (i >= toponimiLength) {
                    break;
                }

                String type = toponimi[i];
                if (this.binding.toponimo.getText().toString().equalsIgnoreCase(type)||this.binding.toponimo.getText().toString().trim().equalsIgnoreCase(type)) {
                    isValidStreetType = true;
                    break;
                }

                ++i;
            }

            if (!isValidStreetType) {
                canSave = false;
                (this.binding.toponimoTil).setError(this.getString(R.string.error_campo_toponimo));
                (this.binding.toponimo).removeTextChangedListener(toponimoWatcher);
                (this.binding.toponimo).addTextChangedListener(toponimoWatcher = new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ResidenzaFragment.this.binding.toponimoTil.setError(null);
                    }
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                (this.binding.toponimoTil).setError(null);
            }
        }


            // Street name and house number are only required to be non-empty; their content is not
            // checked.
            if (this.binding.indirizzo.getText().toString().length() < 1) {
                canSave = false;
                (this.binding.indirizzoTil).setError(this.getString(R.string.error_campo_indirizzo));
                (this.binding.indirizzo).removeTextChangedListener(indirizzoWatcher);
                (this.binding.indirizzo).addTextChangedListener(indirizzoWatcher = new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ResidenzaFragment.this.binding.indirizzoTil.setError(null);
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                (this.binding.indirizzoTil).setError(null);
            }

            if (this.binding.civico.getText().toString().length() < 1) {
                canSave = false;
                (this.binding.civicoTil).setError(this.getString(R.string.error_campo_civico));
                (this.binding.civico).removeTextChangedListener(civicoWatcher);
                (this.binding.civico).addTextChangedListener(civicoWatcher = new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ResidenzaFragment.this.binding.civicoTil.setError(null);
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                (this.binding.civicoTil).setError(null);
            }

            // The CAP is trimmed and must then be exactly 5 characters long. For example, " 00184
            // " passes and "0018" fails. Only the length is tested here.
            String cap = this.binding.cap.getText().toString().trim();
            boolean isValidCap = cap != null && cap.length() == 5;
            if (!isValidCap) {
                canSave = false;
                (this.binding.capTil).setError(this.getString(R.string.errore_campo_cap));
                (this.binding.cap).removeTextChangedListener(capWatcher);
                (this.binding.cap).addTextChangedListener(capWatcher = new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ResidenzaFragment.this.binding.capTil.setError(null);
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                this.binding.capTil.setError(null);
            }

            // The municipality is only required to be non-empty.
            if (this.binding.comune.getText().toString().length() < 1) {
                canSave = false;
                this.binding.comuneTil.setError(this.getString(R.string.errore_comune_nascita));
                this.binding.comune.removeTextChangedListener(comuneWatcher);
                this.binding.comune.addTextChangedListener(comuneWatcher = new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ResidenzaFragment.this.binding.comuneTil.setError(null);
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                (this.binding.comuneTil).setError(null);
            }

            boolean regionExists;
            Iterator iter;
            String element;
            // For an empty region, the error is shown without a watcher, so it stays visible until
            // the next canSave call.
            if (this.binding.regione.getText().toString().length() <= 0) {
                (this.binding.regioneTil).setError(this.getString(R.string.error_campo_regione));
                canSave = false;
            } else {
                regionExists = false;
                // streams are only used from API 24 on
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Compares the text with each loaded region name exactly, including case. An
                    // empty regionNames list means no region can pass.
                    iter = this.regionNames.iterator();

                    while(iter.hasNext()) {
                        element = (String)iter.next();
                        if (this.binding.regione.getText().toString().equals(element)) {
                            regionExists = true;
                            break;
                        }
                    }
                } else {
                    // On newer platforms the membership test runs as a stream over regionNames,
                    // using a predicate constructed with this fragment.
                    regionExists = this.regionNames.stream().anyMatch(new ResidenzaSecondFieldMatchPredicate(this));
                }

                if (regionExists) {
                    this.binding.regioneTil.setError(null);
                } else {
                    this.binding.regioneTil.setError(this.getString(R.string.error_campo_regione));
                    this.binding.regione.removeTextChangedListener(regioneWatcher);
                    this.binding.regione.addTextChangedListener(regioneWatcher = new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            ResidenzaFragment.this.binding.regioneTil.setError(null);
                        }

                        public void afterTextChanged(Editable s) {
                        }
                    });
                    canSave = false;
                }
            }

            // The province follows the same shape as the region: an empty value gets an error with
            // no watcher, and a value not in provinceNames gets an error and a watcher.
            if (this.binding.provincia.getText().toString().length() <= 0) {
                (this.binding.provinciaTil).setError(this.getString(R.string.error_campo_provincia));
                canSave = false;
            } else {
                // regionExists is reused here as the province-found flag.
                regionExists = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    iter = this.provinceNames.iterator();

                    while(iter.hasNext()) {
                        String extra  = (String)iter.next();
                        if (this.binding.provincia.getText().toString().equals(extra)) {
                            regionExists = true;
                            break;
                        }
                    }
                } else {
                    regionExists = this.provinceNames.stream().anyMatch(new ResidenzaFieldMatchPredicate(this));
                }

                if (!regionExists) {
                    canSave = false;
                    this.binding.provinciaTil.setError(this.getString(R.string.error_campo_provincia));
                    this.binding.provincia.removeTextChangedListener(provinciaWatcher);
                    this.binding.provincia.addTextChangedListener(provinciaWatcher = new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            ResidenzaFragment.this.binding.provinciaTil.setError(null);
                        }

                        public void afterTextChanged(Editable s) {
                        }
                    });
                } else {
                    this.binding.provinciaTil.setError(null);
                }
            }

            return canSave;

    }

    /**
     * Only the address fields come from the form; name, birth data, sex, e-mail, PEC and phone
     * numbers are copied from userData, so userData must be non-null. The username is the
     * account's "sub" claim, upper-cased; a missing claim throws NullPointerException.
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
        userDataRequest.setEmail(this.userData.getEmailUser());
        userDataRequest.setPec(this.userData.getPecUser());
        userDataRequest.setToponimo(this.binding.toponimo.getText().toString());
        userDataRequest.setIndirizzoResidenza(this.binding.indirizzo.getText().toString());
        userDataRequest.setNumeroCivicoResidenza(this.binding.civico.getText().toString());
        // Sent trimmed, as canSave checks the trimmed length.
        userDataRequest.setCapResidenza(this.binding.cap.getText().toString().trim());
        userDataRequest.setComuneResidenza(this.binding.comune.getText().toString());
        // Maps the province name to its index in provinceNames, then takes the sigla of the entry
        // at the same index in province.getProvince(). For example, a name at index 3 yields the
        // sigla of the fourth entry. A name not in the list gives index -1, and get then throws
        // IndexOutOfBoundsException, so this step depends on canSave having confirmed the province
        // first.
        userDataRequest.setProvinciaResidenza(this.province.getProvince().get(this.provinceNames.indexOf(this.binding.provincia.getText().toString())).getSigla());
        userDataRequest.setTelefono(this.userData.getTelefonoUser());
        userDataRequest.setFax(this.userData.getFaxUser());
        userDataRequest.setCellulare(this.userData.getCellulareUser());
        return userDataRequest;
    }

    /**
     * Looks up each required view in a fixed order, updating missingId before each lookup so the
     * exception names the first view that was not found. The root must be a ScrollView for the
     * cast below.
     */
    @Override
    public View createContent(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_residenza, container, false);
        // id of the first required view not found, reported in the exception below
        int missingId = R.id.btn_salva;
        Button btnSalva = root.findViewById(R.id.btn_salva);
        if (btnSalva != null) {
            missingId = R.id.provincia;
            AutoCompleteTextView provincia = root.findViewById(R.id.provincia);
            if (provincia != null) {
                missingId = R.id.provincia_til;
                TextInputLayout provinciaTil = root.findViewById(R.id.provincia_til);
                if (provinciaTil != null) {
                    missingId = R.id.regione;
                    AutoCompleteTextView regione = root.findViewById(R.id.regione);
                    if (regione != null) {
                        missingId = R.id.regione_til;
                        TextInputLayout regioneTil = root.findViewById(R.id.regione_til);
                        if (regioneTil != null) {
                            missingId = R.id.sp_cap;
                            TextInputEditText cap = root.findViewById(R.id.sp_cap);
                            if (cap != null) {
                                missingId = R.id.sp_cap_til;
                                TextInputLayout capTil = root.findViewById(R.id.sp_cap_til);
                                if (capTil != null) {
                                    missingId = R.id.sp_civico;
                                    DaldetecEditTextView civico = root.findViewById(R.id.sp_civico);
                                    if (civico != null) {
                                        missingId = R.id.sp_civico_til;
                                        TextInputLayout civicoTil = root.findViewById(R.id.sp_civico_til);
                                        if (civicoTil != null) {
                                            missingId = R.id.sp_comune;
                                            DaldetecEditTextView comune = root.findViewById(R.id.sp_comune);
                                            if (comune != null) {
                                                missingId = R.id.sp_comune_til;
                                                TextInputLayout comuneTil = root.findViewById(R.id.sp_comune_til);
                                                if (comuneTil != null) {
                                                    missingId = R.id.sp_indirizzo;
                                                    TextInputEditText indirizzo = root.findViewById(R.id.sp_indirizzo);
                                                    if (indirizzo != null) {
                                                        missingId = R.id.sp_indirizzo_til;
                                                        TextInputLayout indirizzoTil = root.findViewById(R.id.sp_indirizzo_til);
                                                        if (indirizzoTil != null) {
                                                            missingId = R.id.toponimo;
                                                            TextInputEditText toponimo = root.findViewById(R.id.toponimo);
                                                            if (toponimo != null) {
                                                                missingId = R.id.toponimo_til;
                                                                TextInputLayout toponimoTil = root.findViewById(R.id.toponimo_til);
                                                                if (toponimoTil != null) {
                                                                    ScrollView scrollView = (ScrollView) root;
                                                                    this.binding = new ResidenzaBinding(scrollView, btnSalva,
                                                                            provincia, provinciaTil, regione, regioneTil,
                                                                            cap, capTil, civico, civicoTil, comune,
                                                                            comuneTil, indirizzo, indirizzoTil, toponimo,
                                                                            toponimoTil);
                                                                    // Resetting the flag lets onDataLoaded prefill the
                                                                    // freshly inflated fields even if an earlier view
                                                                    // was already filled.
                                                                    this.residenzaPrefilled = false;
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
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The address prefill runs at most once per created view. The name lists are rebuilt on every
     * call in which regioni or province is present.
     */
    @Override
    public void onDataLoaded() {

        if (this.userData != null && !this.residenzaPrefilled) {
            this.binding.toponimo.setText(this.userData.getToponimoUser());
            this.binding.indirizzo.setText(this.userData.getIndirizzoResidenzaUser());
            this.binding.civico.setText(this.userData.getNumeroCivicoResidenzaUser());
            this.binding.cap.setText(this.userData.getCapResidenzaUser());
            this.binding.comune.setText(this.userData.getComuneResidenzaUser());
            // The stored province is copied only while the region field is empty; the region
            // itself is never prefilled here.
            if (this.binding.regione.getText().toString().isEmpty()) {
                this.binding.provincia.setText(this.userData.getProvinciaResidenzaUser());
            }
            this.residenzaPrefilled = true;
        }

        // Clearing before refilling keeps repeated calls from adding duplicate names.
        // regionAdapter is created in setupViews, so setupViews must have run before this point.
        if (this.regioni != null) {
            this.regionNames.clear();

            for(Regioni.RegioneEntry regione : this.regioni.getRegioni()) {
                this.regionNames.add(regione.getDescrizioneRegione());
            }

            this.regionAdapter.notifyDataSetChanged();
        }

        if (this.province != null) {
            this.provinceNames.clear();

            for(Province.ProvinceEntry provincia : this.province.getProvince()) {
                this.provinceNames.add(provincia.getDenominazione());
            }

            // A new adapter over the same list is created and attached. provinciaTil is then
            // enabled, so the province field is usable once province names are loaded.
            this.provinceAdapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_dropdown_item_1line, this.provinceNames);
            this.binding.provincia.setAdapter(this.provinceAdapter);
            this.provinceAdapter.notifyDataSetChanged();
            this.binding.provinciaTil.setEnabled(true);
        }
    }

    @Override
    public void setupViews() {
        // Removing the key listeners stops typing in these fields, so their text comes from
        // choosing an item in the dropdown.
        binding.regione.setKeyListener(null);
        binding.provincia.setKeyListener(null);
        // Both adapters wrap the shared name lists directly, so after onDataLoaded refills a list,
        // notifyDataSetChanged is enough to refresh the dropdown.
        regionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, regionNames);
        provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, provinceNames);
        binding.regione.setAdapter(regionAdapter);
        binding.provincia.setAdapter(provinceAdapter);
        regionAdapter.notifyDataSetChanged();
        provinceAdapter.notifyDataSetChanged();
        // Item selections go to listeners built with this fragment, which gives them access to its
        // binding and name lists.
        binding.regione.setOnItemClickListener(new ResidenzaRegionClickListener(this));
        binding.provincia.setOnItemClickListener(new ResidenzaItemClickListener(this));
        binding.regione.getText().toString();
        binding.provincia.getText().toString();
        // The save listener receives this fragment, through which it can reach canSave and
        // buildRequest.
        binding.btnSalva.setOnClickListener(new ResidenzaSaveListener(this));
    }
}
