/*
 * Edits the user's identity fields (fiscal code, surname, name, birth date, birth town, sex) over
 * a hand-built view binding. setupViews wires a masking watcher for the date, the sex dropdown and
 * the save listener; onDataLoaded fills the fields from the account claims and userData. canSave
 * checks each field, shows errors on the TextInputLayouts and attaches one-shot watchers that
 * clear an error as soon as the user types. buildRequest then merges the edited fields with every
 * other userData value into one UserDataRequest. createContent must run first, because every other
 * method reads the binding it builds.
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

import app.anagrafica.listeners.DatiAnagraficiFieldMatchPredicate;
import app.anagrafica.listeners.DatiAnagraficiItemClickListener;
import app.anagrafica.listeners.DatiAnagraficiSaveListener;
import app.anagrafica.callbacks.DatiFragmentBase;
import app.core.base.databinding.FragmentDatiAnagraficiBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.DaldetecEditTextView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatiAnagraficiFragment extends DatiFragmentBase
{

	/**
	 * Built in createContent and read by every other method, so it is null until the view has been
	 * created.
	 */
	public FragmentDatiAnagraficiBinding binding;

	public final static int DEFAULT_INDEX = 0;

	/**
	 * Filled with "M" and "F" in setupViews; canSave and the dropdown adapter both read this same
	 * list.
	 */
	public final List<String> sexOptions = new ArrayList<>();

	public ArrayAdapter<String> sexAdapter;

	/**
	 * Kept in fields so canSave can remove the previous watcher before adding a new one; otherwise
	 * each failed save would stack another listener on the field.
	 */
	private TextWatcher spNomeWatcher;
	private TextWatcher spComuneNascitaWatcher;
	private TextWatcher spCognomeWatcher;
	private TextWatcher spUtenteWatcher;
	private TextWatcher sessoWatcher;

	/**
	 * Only the six fields on this screen come from the views; all contact and residence values are
	 * copied as they are from userData, so it must be loaded before this is called.
	 */
	@Override
	public UserDataRequest buildRequest() {
      UserDataRequest request = new UserDataRequest();

      // Trimmed and upper-cased exactly as canSave checks it, so the value sent is the one that
      // passed the pattern.
      request.setUserName(binding.spUtente.getText().toString().trim().toUpperCase());
      request.setCognome(binding.spCognome.getText().toString());
      request.setNome(binding.spNome.getText().toString());
      request.setDataNascitaUserRequest(binding.spDataNascita.getText().toString());
      request.setComuneNascita(binding.spComuneNascita.getText().toString());
      request.setSesso(binding.sesso.getText().toString());

      request.setEmail(userData.getEmailUser());
      request.setPec(userData.getPecUser());
      request.setToponimo(userData.getToponimoUser());
      request.setIndirizzoResidenza(userData.getIndirizzoResidenzaUser());
      request.setNumeroCivicoResidenza(userData.getNumeroCivicoResidenzaUser());
      request.setCapResidenza(userData.getCapResidenzaUser());
      request.setComuneResidenza(userData.getComuneResidenzaUser());
      request.setProvinciaResidenza(userData.getProvinciaResidenzaUser());
      request.setTelefono(userData.getTelefonoUser());
      request.setFax(userData.getFaxUser());
      request.setCellulare(userData.getCellulareUser());

      return request;
	}

	/**
	 * Checks every field rather than stopping at the first failure, so all errors are shown at
	 * once; returns true only if no check set enable to false.
	 */
	@Override
	public boolean canSave() {
		int length = 0;
		boolean enable = true;

		length = binding.spNome.getText().toString().length();
		// Only emptiness is checked, so a name made only of spaces passes.
		if (length < 1) {
			binding.spNomeTil.setError(getString(R.string.error_campo_nome));
			binding.spNome.removeTextChangedListener(spNomeWatcher);
			binding.spNome.addTextChangedListener(spNomeWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					binding.spNomeTil.setError(null);
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			enable = false;
		} else
			binding.spNomeTil.setError(null);

		length = binding.spComuneNascita.getText().toString().length();
		if (length < 1) {
			binding.spComuneNascitaTil.setError(getString(R.string.errore_comune_nascita));
			binding.spComuneNascita.removeTextChangedListener(spComuneNascitaWatcher);
			binding.spComuneNascita.addTextChangedListener(spComuneNascitaWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					binding.spComuneNascitaTil.setError(null);
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			enable = false;
		} else
			binding.spComuneNascitaTil.setError(null);

		length = binding.spCognome.getText().toString().length();
		if (length < 1) {
			binding.spCognomeTil.setError(getString(R.string.error_campo_cognome));
			binding.spCognome.removeTextChangedListener(spCognomeWatcher);
			binding.spCognome.addTextChangedListener(spCognomeWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					binding.spCognomeTil.setError(null);
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			enable = false;
		} else
			binding.spCognomeTil.setError(null);

		// Only the trimmed, upper-cased copy is validated. buildRequest sends the same normalized
		// text.
		String cf = binding.spUtente.getText().toString().trim().toUpperCase();

		// The pattern comes from the shared repository, and an empty string is tested against it
		// like any other input.
		if (!repository.fiscalCodePattern.matcher(cf).matches()) {
			binding.spUtenteTil.setError(getString(R.string.error_campo_codicefiscale));
			binding.spUtente.removeTextChangedListener(spUtenteWatcher);
			binding.spUtente.addTextChangedListener(spUtenteWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					binding.spUtenteTil.setError(null);
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			enable = false;
		} else
			binding.spUtenteTil.setError(null);

		// The placeholder text "DD/MM/YYYY", whole or in part, fails to parse and is rejected.
		// SimpleDateFormat is lenient by default, so some out-of-range values are accepted and
		// rolled over.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

		Date date = null;
		try {
			String dateText = binding.spDataNascita.getText().toString();
			ParsePosition position = new ParsePosition(0);
			date = dateFormat.parse(dateText, position);
			// parse with a ParsePosition stops at the first unusable character instead of
			// throwing, so the index check rejects trailing text, e.g. "12/05/1990x" stops at 10
			// of 11 characters.
			if (date == null || position.getIndex() != dateText.length()) {
				binding.spDataNascitaTil.setError(getString(R.string.errore_data_nascita));
				enable = false;
			} else
				binding.spDataNascitaTil.setError(null);
		} catch (Exception e) {
			binding.spDataNascitaTil.setError(getString(R.string.errore_data_nascita));
			enable = false;
		}

		length = binding.sesso.getText().toString().length();
		// An empty sex field is accepted; only a non-empty value must equal one of sexOptions.
		if (length > 0) {
			boolean matchFound = false;
			// Streams exist only from API level N (24), so older devices use the plain loop for
			// the same exact-match test.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			{
				for (String option : sexOptions) {
					if (binding.sesso.getText().toString().equals(option)) {
						matchFound = true;
						break;
					}
				}
			} else {
				matchFound = sexOptions.stream().anyMatch(new DatiAnagraficiFieldMatchPredicate(this));
			}

			if (!matchFound) {
				binding.sessoTil.setError(getString(R.string.errore_campo_sesso));
				binding.sesso.removeTextChangedListener(sessoWatcher);
				binding.sesso.addTextChangedListener(sessoWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					}

					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
						binding.sessoTil.setError(null);
					}

					@Override
					public void afterTextChanged(Editable editable) {
					}
				});
				enable = false;
			} else
				binding.sessoTil.setError(null);
		}

		// A false result leaves every failing field showing its error.
		return enable;
	}

	/**
	 * Looks up each required view and stops at the first one that is null; missingId then holds
	 * that view's id for the exception message.
	 */
	@Override
	public View createContent(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_dati_anagrafici, container, false);
		int missingId;
		missingView: {
			missingId = R.id.btn_salva;
			Button btnSalva = view.findViewById(missingId);
			if (btnSalva == null) break missingView;

			missingId = R.id.sesso;
			AutoCompleteTextView sesso = view.findViewById(missingId);
			if (sesso == null) break missingView;

			missingId = R.id.sesso_til;
			TextInputLayout sessoTil = view.findViewById(missingId);
			if (sessoTil == null) break missingView;

			missingId = R.id.sp_cognome;
			TextInputEditText spCognome = view.findViewById(missingId);
			if (spCognome == null) break missingView;

			missingId = R.id.sp_cognome_til;
			TextInputLayout spCognomeTil = view.findViewById(missingId);
			if (spCognomeTil == null) break missingView;

			missingId = R.id.sp_comune_nascita;
			DaldetecEditTextView spComuneNascita = view.findViewById(missingId);
			if (spComuneNascita == null) break missingView;

			missingId = R.id.sp_comune_nascita_til;
			TextInputLayout spComuneNascitaTil = view.findViewById(missingId);
			if (spComuneNascitaTil == null) break missingView;

			missingId = R.id.sp_data_nascita;
			TextInputEditText spDataNascita = view.findViewById(missingId);
			if (spDataNascita == null) break missingView;

			missingId = R.id.sp_data_nascita_til;
			TextInputLayout spDataNascitaTil = view.findViewById(missingId);
			if (spDataNascitaTil == null) break missingView;

			missingId = R.id.sp_nome;
			DaldetecEditTextView spNome = view.findViewById(missingId);
			if (spNome == null) break missingView;

			missingId = R.id.sp_nome_til;
			TextInputLayout spNomeTil = view.findViewById(missingId);
			if (spNomeTil == null) break missingView;

			missingId = R.id.sp_utente;
			TextInputEditText spUtente = view.findViewById(missingId);
			if (spUtente == null) break missingView;

			missingId = R.id.sp_utente_til;
			TextInputLayout spUtenteTil = view.findViewById(missingId);
			if (spUtenteTil == null) break missingView;

			// The cast assumes the layout root is a ScrollView and throws ClassCastException
			// otherwise.
			ScrollView root = (ScrollView) view;
			binding = new FragmentDatiAnagraficiBinding(root, btnSalva, sesso, sessoTil, spCognome, spCognomeTil,
					spComuneNascita, spComuneNascitaTil, spDataNascita, spDataNascitaTil, spNome, spNomeTil,
					spUtente, spUtenteTil);
			return root;
		}
		// The layout lacks a view the binding requires
		throw new NullPointerException("Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId)));
	}

	/**
	 * The fiscal code always comes from the "sub" claim of the account, even when userData is
	 * null; the cast assumes that claim is a String.
	 */
	@Override
	public void onDataLoaded() {
		binding.spUtente.setText(((String) repository.account.getClaims().get("sub")).toUpperCase());
		if (userData != null) {
			binding.spCognome.setText(userData.getCognomeUser());
			binding.spNome.setText(userData.getNomeUser());
			// The stored birth date has the form "1990-05-12T00:00:00"; the same formatter is then
			// switched to "dd/MM/yyyy" and prints "12/05/1990".
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
			if (userData.getDataNascitaUser() != null) {
				try {
					Date date = dateFormat.parse(userData.getDataNascitaUser());
					if (date != null) {
						dateFormat.applyPattern("dd/MM/yyyy");
						binding.spDataNascita.setText(dateFormat.format(date));
					}
				} catch (Exception ignored) {
				}
			}
			binding.spComuneNascita.setText(userData.getComuneNascitaUser());
			// The false argument sets the text without filtering, so the dropdown does not open on
			// load.
			binding.sesso.setText(userData.getSessoUser(), false);
		}
	}

	@Override
	public void setupViews() {
		// With no key listener the keyboard can't type here, so the value changes only through the
		// dropdown.
		binding.sesso.setKeyListener(null);

		// Appended on each call, so setupViews is expected to run once per view.
		sexOptions.add("M");
		sexOptions.add("F");

		// Rebuilds the birth date on every change as "DD/MM/YYYY", with placeholder letters for
		// digits not yet typed, and clamps a complete date to a valid one.
		binding.spDataNascita.addTextChangedListener(new TextWatcher() {
			// Holds the text this watcher last wrote; the equality check below makes the
			// re-entrant call caused by setText do nothing, which stops endless recursion.
			public String lastText = "";
			public Calendar calendar = Calendar.getInstance();

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (!text.toString().equals(lastText)) {
					// The regex removes every non-digit and every dot, so only digits remain, e.g.
					// "12/0M/YYYY" becomes "120".
					String inputText = text.toString().replaceAll("[^\\d.]|\\.", "");
					String currentText = lastText.replaceAll("[^\\d.]|\\.", "");

					// The cursor goes after the typed digits plus one for each slash passed: 3
					// digits give 3 + 1 = 4, i.e. after "12/0"; 5 digits give 5 + 2 = 7.
					int cursorPosition = inputText.length();
					for (int i = 2; i <= inputText.length() && i < 6; i += 2) {
						cursorPosition++;
					}
					// Same digits as before means the user deleted a slash or placeholder letter,
					// so the cursor moves back one instead of staying put, e.g. deleting the slash
					// in "12/DD..." leaves it at 2.
					if (inputText.equals(currentText)) {
						cursorPosition--;
					}

					String formattedText;
					// Shorter input is padded from the mask: "120" plus "MYYYY" gives "120MYYYY";
					// with more than 8 digits only the first 8 are used.
					if (inputText.length() < 8) {
						formattedText = inputText + "DDMMYYYY".substring(inputText.length());
					} else {
						int day = Integer.parseInt(inputText.substring(0, 2));
						int month = Integer.parseInt(inputText.substring(2, 4));
						int year = Integer.parseInt(inputText.substring(4, 8));

						// Month is kept in 1..12 and year in 1900..2100; each limit is applied
						// only after parsing, so "99" becomes month 12.
						if (month < 1) month = 1;
						else month = Math.min(month, 12);

						// The day is set to 1 before the month and year so that computing the
						// month length can't roll over into the next month when the calendar's
						// current day is the 29th to the 31st.
						calendar.set(Calendar.DATE, 1);
						calendar.set(Calendar.MONTH, month - 1);

						if (year < 1900) year = 1900;
						else year = Math.min(year, 2100);

						calendar.set(Calendar.YEAR, year);
						// The day is capped at the month length, e.g. 31022023 gives 28 because
						// February 2023 has 28 days.
						day = Math.min(day, calendar.getActualMaximum(Calendar.DATE));
						// The year is always four digits after clamping, so this always yields 8
						// characters for the substring calls below.
						formattedText = String.format("%02d%02d%02d", day, month, year);
					}

					formattedText = String.format("%s/%s/%s",
							formattedText.substring(0, 2),
							formattedText.substring(2, 4),
							formattedText.substring(4, 8));

					cursorPosition = Math.max(cursorPosition, 0);

					// lastText is updated before setText so that the re-entrant onTextChanged sees
					// equal text and returns.
					lastText = formattedText;
					binding.spDataNascita.setText(formattedText);
					// The cursor is kept within 0..10, the length of the formatted text.
					binding.spDataNascita.setSelection(Math.min(cursorPosition, lastText.length()));
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		// The adapter shows the same sexOptions list that canSave checks against.
		sexAdapter = new ArrayAdapter<>(getContext(),
				android.R.layout.simple_dropdown_item_1line, sexOptions);
		binding.sesso.setAdapter(sexAdapter);
		sexAdapter.notifyDataSetChanged();
		binding.sesso.setOnItemClickListener(new DatiAnagraficiItemClickListener(this));
		// The save listener gets this fragment, so it can call canSave and buildRequest on it.
		binding.btnSalva.setOnClickListener(new DatiAnagraficiSaveListener(this));
	}
}
