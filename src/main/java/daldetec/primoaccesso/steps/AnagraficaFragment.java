/*
 * Drives the personal-details step of a first-access flow. It inflates the step layout, binds its
 * views by hand and pre-fills them from the signed-in account's "sub" claim and from the UserData
 * set earlier. While the user types a birth date, it inserts the slashes. The flow must call
 * setUserData before onCreateView for the pre-fill to take effect, and validate and fillRequest
 * only after the view exists. onResume loads the M/F options that both the dropdown and validate's
 * sex check depend on.
 */
package daldetec.primoaccesso.steps;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.main.databinding.PrimoAccessoStep1Binding;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AnagraficaFragment extends Fragment implements PrimoAccessoStep {
    
    
    /**
     * Shared by every instance and used only in the two catch blocks that handle date errors.
     */
    public static Logger logger = Logger.getLogger(AnagraficaFragment.class.getName());

    /**
     * Read only once, in onCreateView. When it is null, every field except the user code stays
     * empty.
     */
    public UserData userData;
    /**
     * Null until onCreateView runs. fillRequest, validate, onResume and both listener classes
     * dereference it without a check.
     */
    public PrimoAccessoStep1Binding binding;
	//CUSTOM DROPDOWN ( SPINNER )
    public List<String> sexOptions = new ArrayList<>();
    /**
     * Wraps sexOptions. It is rebuilt in onCreateView over an empty list and again in onResume
     * over M and F, so the dropdown has nothing to show until the first onResume.
     */
    public ArrayAdapter<String> adapter;

	@Override
	public String getTitle() {
		return "Anagrafica";
	}

	@Override
	public void onFragmentAttached(PrimoAccessoFragment parentFragment){
    }

	@Override
	public void setUserData(UserData userData) {

		// Only stored here, so a call made after the view is created does not change the fields
		// shown.
		this.userData = userData;
	}

    @Override
    public void fillRequest(UserDataRequest userDataRequest) {
        // The tax code is sent trimmed and upper-cased, as validate checks it; the other values
        // are sent exactly as shown. The birth date is sent in the dd/MM/yyyy form typed in the
        // field. This needs the binding, so it must run after onCreateView.
        userDataRequest.setUserName(binding.utente.getText().toString().trim().toUpperCase());
        userDataRequest.setCognome(binding.cognome.getText().toString());
        userDataRequest.setNome(binding.nome.getText().toString());
        userDataRequest.setDataNascitaUserRequest(binding.dataNascita.getText().toString());
        userDataRequest.setComuneNascita(binding.comuneNascita.getText().toString());
        userDataRequest.setSesso(binding.spSesso.getText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The root must be a LinearLayout because of
        // the cast when the binding is built.
        View view = inflater.inflate(R.layout.primo_accesso_step1, container, false);

        // bind the layout views, failing on the first one that is missing
        TextInputEditText cognome = view.findViewById(R.id.cognome);
        TextInputLayout cognomeTil = view.findViewById(R.id.cognome_til);
        DaldetecEditTextView comuneNascita = view.findViewById(R.id.comune_nascita);
        TextInputLayout comuneNascitaTil = view.findViewById(R.id.comune_nascita_til);
        TextInputEditText dataNascita = view.findViewById(R.id.data_nascita);
        TextInputLayout dataNascitaTil = view.findViewById(R.id.data_nascita_til);
        DaldetecEditTextView nome = view.findViewById(R.id.nome);
        TextInputLayout nomeTil = view.findViewById(R.id.nome_til);
        AutoCompleteTextView spSesso = view.findViewById(R.id.sp_sesso);
        TextInputLayout spSessoTil = view.findViewById(R.id.sp_sesso_til);
        TextInputEditText utente = view.findViewById(R.id.utente);
        TextInputLayout utenteTil = view.findViewById(R.id.utente_til);

        // Zero is never a valid Android resource ID, so it marks "all views found". The chain
        // stops at the first missing view, in the order listed.
        int missingId = 0;
        if (cognome == null) missingId = R.id.cognome;
        else if (cognomeTil == null) missingId = R.id.cognome_til;
        else if (comuneNascita == null) missingId = R.id.comune_nascita;
        else if (comuneNascitaTil == null) missingId = R.id.comune_nascita_til;
        else if (dataNascita == null) missingId = R.id.data_nascita;
        else if (dataNascitaTil == null) missingId = R.id.data_nascita_til;
        else if (nome == null) missingId = R.id.nome;
        else if (nomeTil == null) missingId = R.id.nome_til;
        else if (spSesso == null) missingId = R.id.sp_sesso;
        else if (spSessoTil == null) missingId = R.id.sp_sesso_til;
        else if (utente == null) missingId = R.id.utente;
        else if (utenteTil == null) missingId = R.id.utente_til;
        if (missingId != 0) {
            // Turns the numeric ID into its full resource name so the exception message names the
            // view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new PrimoAccessoStep1Binding((LinearLayout) view, cognome, cognomeTil, comuneNascita,
                comuneNascitaTil, dataNascita, dataNascitaTil, nome, nomeTil, spSesso, spSessoTil, utente,
                utenteTil);

        // The adapter stays detached and the field is cleared while the pre-fill runs. The key
        // listener is removed so the field cannot be typed into: its text comes only from setText
        // or from a dropdown pick.
        binding.spSesso.setAdapter(null);
        binding.spSesso.setText("");
        sexOptions = new ArrayList<>();
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, sexOptions);
        binding.spSesso.setKeyListener(null);
        CloudApiManager mgr = CloudApiManager.getInstance(requireContext());
        // Assumes the claim is present and is a String. The value is upper-cased to match how
        // validate and fillRequest treat the tax code.
        binding.utente.setText(((String) mgr.account.getClaims().get("sub")).toUpperCase());
        if (userData != null){
            binding.cognome.setText(userData.getCognomeUser());
            binding.nome.setText(userData.getNomeUser());
            // The stored date is a date-time, such as "1980-05-17T00:00:00". The same formatter is
            // switched to dd/MM/yyyy and shows it as "17/05/1980". parse(String) needs only a
            // matching prefix, so extra trailing text is ignored.
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            try {
                if (userData.getDataNascitaUser() != null) {
                    Date parseDate = fromUser.parse(userData.getDataNascitaUser());
                    if (parseDate != null) {
                        fromUser.applyPattern("dd/MM/yyyy");
                        binding.dataNascita.setText(fromUser.format(parseDate));
                    }
                }
            } catch (Exception e) {
                // A parse failure leaves the date field empty, but the place of birth and sex are
                // still filled in below.
                logger.log(Level.ALL, "errror", e);
                Log.e("error", "errror", e);
            }
            binding.comuneNascita.setText(userData.getComuneNascitaUser());
            // Set while no adapter is attached, since the adapter is attached only after the
            // pre-fill.
            binding.spSesso.setText(userData.getSessoUser());
        }

        // Added after the pre-fill, so the date just set does not pass through the slash logic.
        binding.dataNascita.addTextChangedListener(new DateTextWatcher(this));
        binding.spSesso.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        binding.spSesso.setOnItemClickListener(new SexItemClickListener(this));

        // Returns the same view that was inflated, now held by the binding.
        return binding.getRoot();

    }

    /**
     * Copies the chosen dropdown item into the field. Empty items are ignored, so the current text
     * is kept.
     */
    static class SexItemClickListener implements AdapterView.OnItemClickListener {

        private final AnagraficaFragment anagraficaFragment;

        SexItemClickListener(AnagraficaFragment anagraficaFragment) {
            this.anagraficaFragment = anagraficaFragment;
        }

        @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                                          long id) {
            if(!parent.getItemAtPosition(position).toString().isEmpty()){
                anagraficaFragment.binding.spSesso.setText(parent.getItemAtPosition(position).toString());
            }
        }
    }

    /**
     * Auto-formats the birth date as dd/MM/yyyy while the user types. It needs the binding to
     * exist and works on the whole field text.
     */
    static class DateTextWatcher implements TextWatcher {

        private final AnagraficaFragment anagraficaFragment;

        DateTextWatcher(AnagraficaFragment anagraficaFragment) {
            this.anagraficaFragment = anagraficaFragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires only when an edit grows the text to exactly 2 or 5 characters. Typing "1" then
            // "7" gives "17", which becomes "17/"; "17/05" becomes "17/05/". Deleting has count
            // below before, so no slash is added. The setText call re-enters this method with
            // length 3 or 6, which ends the recursion. A paste that jumps past 2 or 5 gets no
            // slash.
            if ((s.length() == 2 || s.length() == 5) && count > before) {
                anagraficaFragment.binding.dataNascita.setText(anagraficaFragment.binding.dataNascita.getText()+"/");
                // setText moves the cursor to the start, so it is put back at the end for further
                // typing.
                anagraficaFragment.binding.dataNascita.setSelection(anagraficaFragment.binding.dataNascita.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    public void onResume() {

        // Detaches the adapter before clearing the list the old adapter wraps, then fills it with
        // exactly M and F. Clearing first keeps repeated resumes from adding duplicates.
        binding.spSesso.setAdapter(null);
        sexOptions.clear();
        sexOptions.add("M");
        sexOptions.add("F");
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, sexOptions);
        binding.spSesso.setAdapter(adapter);

        super.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public boolean validate() {

        boolean res = true;
        // Used only for its tax-code pattern.
        CloudApiManager mgr = CloudApiManager.getInstance(getContext());

        //NOME
        if(binding.nome.getText().toString().length() < 1 ){
            // The check counts characters without trimming, so a name of only spaces passes.
            binding.nomeTil.setError(getString(R.string.error_campo_nome));
            binding.nome.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.nomeTil.setError(null);
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            res = false;
        }else{
            binding.nomeTil.setError(null);
        }

        //COMUNE NASCITA
        if(binding.comuneNascita.getText().toString().length() < 1){
            binding.comuneNascitaTil.setError(getString(R.string.errore_comune_nascita));
            binding.comuneNascita.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.comuneNascitaTil.setError(null);
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            res = false;
        }else {
            binding.comuneNascitaTil.setError(null);
        }

        //COGNOME
        if(binding.cognome.getText().toString().length() < 1){
            binding.cognomeTil.setError(getString(R.string.error_campo_cognome));
            binding.cognome.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.cognomeTil.setError(null);
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            res = false;
        }else{
            binding.cognomeTil.setError(null);
        }



        //CF

        if(!mgr.fiscalCodePattern.matcher(binding.utente.getText().toString().trim().toUpperCase()).matches()){
            // The code is trimmed and upper-cased before matching, the same form fillRequest
            // sends. For example, " rssmra80a01h501u " is checked as "RSSMRA80A01H501U".
            binding.utenteTil.setError(getString(R.string.error_campo_codicefiscale));
            binding.utente.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.utenteTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
            res = false;
        }else{
            binding.utenteTil.setError(null);
        }

        // The formatter is strict and must consume the whole text, so "31/02/2000" or trailing
        // characters are rejected. Empty or non-date text is rejected too.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        dateFormat.setLenient(false);
        try {
            String dateText = binding.dataNascita.getText().toString();
            ParsePosition parsePosition = new ParsePosition(0);
            Date parseDate = dateFormat.parse(dateText, parsePosition);
            if(parseDate == null || parsePosition.getIndex() != dateText.length()){
                binding.dataNascitaTil.setError(getString(R.string.errore_data_nascita));
                res = false;
            }else {
                binding.dataNascitaTil.setError(null);
            }
        } catch (Exception e) {
            // Any exception here is reported to the user the same way as an unparsable date.
            logger.log(Level.ALL, "errror", e);
            Log.e("error", "errror", e);
            binding.dataNascitaTil.setError(getString(R.string.errore_data_nascita));
            res = false;
        }

        //CAMPO SESSO
        if(binding.spSesso.getText().toString().length() == 0){
            // An empty sex value fails here, and the membership check below is skipped for it.
            binding.spSessoTil.setError(getString(R.string.errore_campo_sesso));
            binding.spSesso.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.spSessoTil.setError(null);
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            res = false;
        }else{
            binding.spSessoTil.setError(null);
        }



        //VALIDAZIONE STRINGA TROVATA -- no regex
        if(binding.spSesso.getText().toString().length() > 0) {
            // The match is exact and case-sensitive against sexOptions. "m" fails, and every value
            // fails if onResume has not yet filled the list.
            boolean isFound;
            // Streams need API level 24 (N). Older devices use the loop, which gives the same
            // result.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                isFound = false;
                for (String s : sexOptions) {
                    if (binding.spSesso.getText().toString().equals(s)) {
                        isFound = true;
                        break;
                    }
                }
            } else {
                isFound = sexOptions.stream().anyMatch(s -> binding.spSesso.getText().toString().equals(s));
            }
            if(!isFound){
                binding.spSessoTil.setError(getString(R.string.errore_campo_sesso));
                binding.spSesso.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.spSessoTil.setError(null);
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // This is the last check, so returning at once gives the same result res would
                // give. Errors from the earlier checks are already shown.
                return false;
            }else{
                binding.spSessoTil.setError(null);
            }
        }

        return res;
    }
}
