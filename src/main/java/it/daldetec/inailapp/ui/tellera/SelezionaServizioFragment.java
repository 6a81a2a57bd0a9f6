/*
 * Runs the booking form under the service list: the user's phone, a with-or-without-companion
 * choice and the companion's details. onCreateView reads the location from the host intent,
 * refills input from the activity's savedState, and fetches opening hours through
 * ServiceScheduleCallback. onConfirmClick checks the phone, and the companion fields when a
 * companion is chosen. If the activity reports a selected service, it either books at once with
 * submitReservation for an on-site scan, or saves state and posts a timeslot preview handled by
 * ServicePreviewCallback. Selection, ready and savedState live on SelezionaServizioActivity, and
 * list selection lives in formState.
 */
package it.daldetec.inailapp.ui.tellera;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.tellera.listener.NetworkErrorFragment;
import app.tellera.listener.PhoneWatcher;
import app.tellera.listener.ServiceListAdapter;
import app.tellera.listener.ServicePreviewCallback;
import app.tellera.listener.ServiceScheduleCallback;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.GiorniResponse;
import it.daldetec.inailapp.dto.telleRa.Orari;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SelezionaServizioFragment extends NetworkErrorFragment {
	
	public ListView serviceList;
	@BindView (R.id.checkBox) public RadioButton checkBoxSi;
	@BindView (R.id.checkBox2) public RadioButton checkBoxNo;
	@BindView (R.id.accompagnatore_id) public LinearLayout accompagnatore;
	
	//Campi inseriti dall'utente
    @BindView (R.id.richiesta_nome) public EditText nome;
    @BindView (R.id.richiesta_cognome) public EditText cognome;
    @BindView (R.id.richiesta_codicefiscale) public EditText richiesta_codicefiscale;
    @BindView (R.id.richiesta_telefono) public EditText richiesta_telefono;
    @BindView (R.id.richiesta_telefono1) public EditText richiesta_telefono1;
    @BindView (R.id.recap) public TextView recap;
    @BindView (R.id.avanti) public Button bottone;
    @BindView (R.id.accompagnatore) public TextView accompagnatoreTil;

    //Per gestire gli errori nei campi di inserimento
    @BindView (R.id.richiesta_codicefiscale_til) public TextInputLayout richiesta_codicefiscaleTIL;
    @BindView (R.id.richiesta_telefono_til) public TextInputLayout richiesta_telefonoTIL;
    @BindView (R.id.richiesta_telefono_til1) public TextInputLayout richiesta_telefonoTIL1;
    @BindView (R.id.richiesta_nome_til) public TextInputLayout nomeTIL;
    @BindView (R.id.richiesta_cognome_til) public TextInputLayout cognomeTIL;
	
    //Stato corrente interno del fragment
	public boolean companionChecked = false;
	public boolean noCompanionChecked = false;
	public JSONObject requestBody;
	/**
	 * Adapter state shared with the toggles, which hand it the confirm button and the option
	 * flags, while updateConfirmButton reads its selected flag. It must be set before either
	 * toggle runs.
	 */
	public ServiceListAdapter formState;
	/**
	 * Holds the result of the last phone check in onConfirmClick; toggleNoCompanion copies it into
	 * formState.enabled.
	 */
	public boolean valid = false;
	public RadioButton selectedRadio;
	public View headerView;
	public View footerView;

	//Stato salvato
	public HashMap savedState = new HashMap();

	/**
	 * Location data taken from the intent extras. locationId feeds fetchOrari and both request
	 * bodies, while via and contact go to the confirmation screen.
	 */
	public String serviceId;
	public String sedeName;
	public String locationId;
	public String contact;
	public String via;
	public String codFisCut;
	public Map<String, List<String>> companions;
	public final static int defaultCode = 0;
	/**
	 * When true, confirm books directly with submitReservation; otherwise it saves state and asks
	 * for a timeslot preview.
	 */
	public boolean onSiteCodeScanned;
	public String phoneHint = "";
	public String codiceFiscaleHint = "";
	/**
	 * Each watcher is kept so the next validation run can remove it before adding a new one,
	 * leaving at most one per field.
	 */
	private TextWatcher phoneWatcher;
	private TextWatcher nomeWatcher;
	private TextWatcher cognomeWatcher;
	private TextWatcher codiceFiscaleWatcher;
	private TextWatcher telefonoWatcher;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View rootView = inflater.inflate(R.layout.fragment_servizi_disponibili, container, false);
		serviceList = rootView.findViewById(R.id.lista_servizi);

		// Extras come from the host activity's intent, not from fragment arguments.
		Bundle b = getActivity().getIntent().getExtras();
		CloudApiManager manager = CloudApiManager.getInstance(getContext());
		
		if(!b.isEmpty()) {
			locationId = b.getString("codiceSede");
			onSiteCodeScanned = b.getBoolean("onSiteCodeScanned");
			contact = b.getString("sedecontatto");
			via = b.getString("via");
			codFisCut = b.getString("codFisCut");
		}

		manager.account.getClaims().get("sub").toString();

		companions = new HashMap<String, List<String>>();
		// Header and footer are inflated without a parent, and binding against footerView resolves
		// all the @BindView fields.
		headerView = getLayoutInflater().inflate(R.layout.header_servizio, null);
		footerView = getLayoutInflater().inflate(R.layout.footer_servizio, null);
		ButterKnife.bind(this, footerView);

		// Restores the enabled button when the activity already reports ready from an earlier
		// pass.
		if(((SelezionaServizioActivity) getActivity()).ready) {
			bottone.setEnabled(((SelezionaServizioActivity) getActivity()).ready);
		}

		accompagnatoreTil.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		recap.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		
		richiesta_telefonoTIL1.setExpandedHintEnabled(false);
		richiesta_telefonoTIL.setExpandedHintEnabled(false);
		cognomeTIL.setExpandedHintEnabled(false);
		nomeTIL.setExpandedHintEnabled(false);
		
		accompagnatoreTil.setScreenReaderFocusable(true);
		
		// The no-companion option is the default; the saved state below may override it.
		companionChecked = false;
		noCompanionChecked = true;
		checkBoxNo.setChecked(true);


		if(((SelezionaServizioActivity) getActivity()).savedState != null) {
			HashMap rec = ((SelezionaServizioActivity) getActivity()).savedState;
			if(!rec.isEmpty()) {
				richiesta_telefono1.setText((CharSequence)rec.get("telefono1"));

				// saveState always stores a Boolean under checkboxNo, so equals(true) compares
				// against that autoboxed value.
				if(rec.get("checkboxNo").equals(true)) {
					checkBoxNo.setChecked(true);
					checkBoxNo.setEnabled(true);
					((SelezionaServizioActivity) getActivity()).ready = true;
					// Cleared first so that toggleNoCompanion takes its select branch and hides
					// the companion section.
					noCompanionChecked = false;
					toggleNoCompanion();
				}
				else {
					checkBoxSi.setChecked(true);
					checkBoxSi.setEnabled(true);
					((SelezionaServizioActivity) getActivity()).ready = true;
					// companionChecked is false at this point, so toggleCompanion takes its select
					// branch and shows the companion fields before they are refilled.
					toggleCompanion();

					nome.setText((CharSequence)rec.get("nome"));
					cognome.setText((CharSequence)rec.get("cognome"));
					richiesta_codicefiscale.setText((CharSequence)rec.get("codicefiscale"));
					richiesta_telefono.setText((CharSequence)rec.get("telefono"));
				}
			}
		}

		// Opening hours are fetched for locationId while the progress indicator shows, and
		// ServiceScheduleCallback receives this fragment to handle the reply.
		Call<Orari> orariCall = CloudApiManager.getInstance(getContext()).fetchOrari(locationId);
		((BaseAuthActivity) getActivity()).showProgress();
		orariCall.enqueue(new ServiceScheduleCallback(this));

		return rootView;
	}
	
	/**
	 * Acts on the current flag. When no-companion is already marked, it is cleared, the button is
	 * disabled and the activity's ready flag is reset. Otherwise no-companion becomes the active
	 * option, and the adapter gets the option flags and the last phone result before the button is
	 * re-evaluated.
	 */
	public void toggleNoCompanion() {
		if (noCompanionChecked == true) {
			noCompanionChecked = false;
			checkBoxSi.setChecked(false);
			accompagnatore.setVisibility(View.GONE);
			bottone.setEnabled(false);
			((SelezionaServizioActivity) getActivity()).ready = false;
		} 
		else {
			checkBoxSi.setChecked(false);
			accompagnatore.setVisibility(View.GONE);
			noCompanionChecked = true;
			companionChecked = false;
			formState.confirmButton = bottone;
			formState.firstOptionChecked = true;
			formState.secondOptionChecked = false;
			formState.enabled = valid;
			updateConfirmButton();
		}
	}

    /**
     * Mirrors toggleNoCompanion for the companion option. On select it shows the companion
     * section, and formState.enabled needs at least two characters in the main phone: "34" passes,
     * "3" does not.
     */
    public void toggleCompanion() {
        if (companionChecked == true) {
            companionChecked = false;
			checkBoxNo.setChecked(false);
			accompagnatore.setVisibility(View.GONE);
			bottone.setEnabled(false);
			((SelezionaServizioActivity) getActivity()).ready = false;
        } else {
        	checkBoxNo.setChecked(false);
        	accompagnatore.setVisibility(View.VISIBLE);
            companionChecked = true;
            noCompanionChecked = false;
            formState.confirmButton = bottone;
            formState.firstOptionChecked = false;
            formState.secondOptionChecked = true;
            formState.enabled = richiesta_telefono1.getText().toString().length() > 1;
            updateConfirmButton();
        }
    }

    /**
     * Copies location, selection and form input under the keys that onCreateView reads back.
     * checkboxNo is always written, and companion fields only when the companion option is
     * checked. Because the map is reused, entries from an earlier companion save stay after a
     * later no-companion save.
     */
    public void saveState() {
			savedState.put("contatto", contact);
			savedState.put("via", via);
			savedState.put("codicesede", locationId);
			savedState.put("radioButton", selectedRadio);
			savedState.put("telefono1", richiesta_telefono1.getText().toString());
			savedState.put("servizio", ((SelezionaServizioActivity) getActivity()).serviceName);
			savedState.put("schedulationid", ((SelezionaServizioActivity) getActivity()).schedulationId);
			savedState.put("serviceid", ((SelezionaServizioActivity) getActivity()).serviceId);
    	
		if (checkBoxNo.isChecked()) {
			savedState.put("checkboxNo", true);
			savedState.put("accompagnatore", "false");
		}
		else 	
		{
			savedState.put("accompagnatore", "true");
			savedState.put("checkboxNo", false);
			savedState.put("checkboxsi", true);
			savedState.put("nome", nome.getText().toString());
			savedState.put("cognome", cognome.getText().toString());
			savedState.put("codicefiscale", richiesta_codicefiscale.getText().toString());
			savedState.put("telefono", richiesta_telefono.getText().toString());
		}
		((SelezionaServizioActivity) getActivity()).savedState = savedState;
    }

    @Override
    public void onResume() {
		// Enables the button on every resume, whatever the ready flag says.
		bottone.setEnabled(true);
		super.onResume();
    }

	@OnClick (R.id.avanti)
	public void onConfirmClick(final View view) {
		valid = true;
		
		// The main phone must match phonePattern after upper-casing and must not be empty. On
		// failure, a fresh PhoneWatcher replaces the previous one.
		if(CloudApiManager.getInstance(getContext()).phonePattern.matcher(richiesta_telefono1.getText().toString().toUpperCase()).matches() && richiesta_telefono1.getText().length() > 0) {
			richiesta_telefonoTIL1.setError(null);
		}
		else {
			valid = false;
			richiesta_telefonoTIL1.setError(getString(R.string.error_campo_telefono));
			richiesta_telefono1.removeTextChangedListener(phoneWatcher);
			richiesta_telefono1.addTextChangedListener(phoneWatcher = new PhoneWatcher(this));
		}

		richiesta_telefono.clearFocus();
		richiesta_telefono1.clearFocus();

		//Avvisa se il servizio non risulta selezionato
		if(!((SelezionaServizioActivity) getActivity()).isValid() && valid) {
			((SelezionaServizioActivity) getActivity()).showResult(null, null, null, true);
		}

		// The two conditions in each pair differ on checkBoxNo, so one click sends at most one
		// request. validateFields comes first in the companion condition, so it runs on every
		// click and sets or clears companion field errors even when no companion is chosen.
		if(onSiteCodeScanned) {
			if(validateFields() && !checkBoxNo.isChecked() && valid && ((SelezionaServizioActivity) getActivity()).isValid()) {
				submitReservation();
			}
			if(checkBoxNo.isChecked() && valid && ((SelezionaServizioActivity) getActivity()).isValid()) {
				submitReservation();
			}
		}
		else {
			if(validateFields() && !checkBoxNo.isChecked() && valid && ((SelezionaServizioActivity) getActivity()).isValid()) {
				// The radio chosen on the activity is copied before saveState stores it.
				selectedRadio = ((SelezionaServizioActivity) getActivity()).selectedRadio;
				saveState();
				buildServiceRequest(view);
			}
			if(checkBoxNo.isChecked() && valid && ((SelezionaServizioActivity) getActivity()).isValid()) {
				selectedRadio = ((SelezionaServizioActivity) getActivity()).selectedRadio;
				saveState();
				buildServiceRequest(view);
			}
		}
	}

	/**
	 * Builds the preview body from locationId and the activity's selected schedule and service;
	 * the companion fiscal code is an empty string when no companion is chosen. The body is posted
	 * with the bearer token, ServicePreviewCallback gets this fragment and the clicked view, and
	 * the same body is kept in requestBody and returned.
	 */
	public final JSONObject buildServiceRequest(final View view) {
		requestBody = new JSONObject();
		try {
			requestBody.put("locationId", locationId);
			requestBody.put("serviceSchedulationId", ((SelezionaServizioActivity) getActivity()).schedulationId);
			requestBody.put("serviceId", ((SelezionaServizioActivity) getActivity()).serviceId);
	        requestBody.put("userCompanion_cod_fis", checkBoxNo.isChecked()? "" : richiesta_codicefiscale.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CloudApiManager manager = CloudApiManager.getInstance(getContext());
		Call<JsonElement> call = manager.primaryService.postTimeslotReview(manager.getBearerToken(), requestBody);
		((BaseAuthActivity) getActivity()).showProgress();
		ServicePreviewCallback callBack = new ServicePreviewCallback(this, view);
		call.enqueue(callBack);
		
		return requestBody;
	}



	/**
	 * Only ever enables, never disables. With no service selected in the adapter nothing changes.
	 * With a service and either option active, a main phone of two or more characters enables the
	 * button and sets the activity's ready flag.
	 */
	public void updateConfirmButton() {
		if (formState.selected == false) {
			return;
		}
		else if ((formState.selected == true && noCompanionChecked) && (richiesta_telefono1.getText().toString().length() > 1)) {
			bottone.setEnabled(true);
			((SelezionaServizioActivity) getActivity()).ready = true;
		}
		else if ((formState.selected == true) && (companionChecked && (richiesta_telefono1.getText().toString().length() > 1))) {
			bottone.setEnabled(true);
			((SelezionaServizioActivity) getActivity()).ready = true;
		}
	}


	/**
	 * Metodo di validazione, per validare i campi.
	 * @return false se non tutti i campi sono validati
	 */
	public boolean validateFields() {
		CloudApiManager manager = CloudApiManager.getInstance(getContext());
		// All four checks run with no early return, so every failing field shows its error at
		// once. Each failure installs a watcher that clears that error on the next edit.
		boolean result = true;

		// Name and surname only need one character and are not trimmed, so a single space passes.
		if (nome.getText().toString().length() < 1) {
			nomeTIL.setError(getString(R.string.error_campo_nome));
			nome.removeTextChangedListener(nomeWatcher);
			nome.addTextChangedListener(nomeWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					nomeTIL.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			result = false;
		}
		else {
			nomeTIL.setError(null);
		}

		if (cognome.getText().toString().length() < 1) {
			cognomeTIL.setError(getString(R.string.error_campo_cognome));
			cognome.removeTextChangedListener(cognomeWatcher);
			cognome.addTextChangedListener(cognomeWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					cognomeTIL.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			result = false;
		}
		else {
			cognomeTIL.setError(null);
		}

		// The fiscal code is trimmed and upper-cased before it is matched against
		// fiscalCodePattern.
		if (!manager.fiscalCodePattern.matcher(richiesta_codicefiscale.getText().toString().trim().toUpperCase()).matches()) {
			richiesta_codicefiscaleTIL.setError(getString(R.string.error_campo_codicefiscale));
			richiesta_codicefiscale.removeTextChangedListener(codiceFiscaleWatcher);
			richiesta_codicefiscale.addTextChangedListener(codiceFiscaleWatcher = new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				 	richiesta_codicefiscaleTIL.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {}
			});
			result = false;
		}
		else {
			richiesta_codicefiscaleTIL.setError(null);
		}

		//Valida il numero di telefono inserito dall'utente
		if(manager.phonePattern.matcher(richiesta_telefono.getText().toString().toUpperCase()).matches() && richiesta_telefono.getText().length() != 0) {
			richiesta_telefonoTIL.setError(null);
		}
		else {
			richiesta_telefonoTIL.setError(getString(R.string.error_campo_telefono));
			richiesta_telefono.removeTextChangedListener(telefonoWatcher);
			richiesta_telefono.addTextChangedListener(telefonoWatcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					richiesta_telefonoTIL.setError(null);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void afterTextChanged(Editable s) {}
			});
			result = false;
		}
		return result;
	}

	/**
	 * Books directly after an on-site scan: builds the user object from the main phone and the
	 * companion data, wraps it with locationId, and posts it to addReservation.
	 */
	public void submitReservation() {
		CloudApiManager manager = CloudApiManager.getInstance(getContext());
		// The selected serviceId must be a decimal integer string, otherwise Integer.valueOf
		// throws NumberFormatException.
		Integer serviceId = Integer.valueOf(((SelezionaServizioActivity) getActivity()).serviceId);
		
		String schedulationId = ((SelezionaServizioActivity) getActivity()).schedulationId;

		
		JSONObject user = new JSONObject(); 
		JSONObject userCompanion = new JSONObject();
		try {
			user.put("serviceSchedulationId", schedulationId);
			user.put("serviceId", serviceId);
			user.put("phoneNumber", richiesta_telefono1.getText().toString());
			user.put("reservationFromMobile", true);
			user.put("onSiteCodeScanned", true);
			user.put("onSiteWithCompanion", checkBoxSi.isChecked());
			// userCompanion is always sent; without a companion, all four of its fields are empty
			// strings.
			if(checkBoxSi.isChecked()) {
				userCompanion.put("name", nome.getText().toString());
				userCompanion.put("surname", cognome.getText().toString());
				userCompanion.put("cod_fis", richiesta_codicefiscale.getText().toString());
				userCompanion.put("phoneNumber", richiesta_telefono.getText().toString());
			}
			else {
				userCompanion.put("name", "");
				userCompanion.put("surname", "");
				userCompanion.put("cod_fis", "");
				userCompanion.put("phoneNumber", "");
			}
			user.put("userCompanion", userCompanion);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject full = new JSONObject();
		try {
			full.put("locationId", locationId);
			// In org.json, putting null removes the key, so these two fields are absent from the
			// sent body.
			full.put("reservationTimeSlotPreview", null);
			full.put("estimatedReservationDateTimePreview", null);
			full.put("user", user);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("string", full.toString());

		Call<JsonElement> call = manager.apcitService.addReservation(manager.getBearerToken(),full);
		((BaseAuthActivity) getActivity()).showProgress();
		call.enqueue(new Callback<JsonElement>() {

			@Override
			public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
				((BaseAuthActivity) getActivity()).hideProgress();

				// A non-2xx reply goes to the activity dialog with redirect false, along with this
				// call and callback.
				if(!response.isSuccessful()) { 
					((SelezionaServizioActivity) getActivity()).showResult(response, call, this, false);
				}

				// Only HTTP 200 is handled further; any other 2xx reply just hides the progress
				// indicator.
				if(response.isSuccessful() && (response.raw().code() == 200)) {
					Intent conferma;
					try {
						JSONObject res = new JSONObject(response.body().toString());

						// A managedMessage of "false" opens the confirmation screen with via,
						// contact and the reply user's cod_fis_cut; any other value shows the
						// managed-message dialog. A missing key is only logged, so no dialog
						// appears.
						Boolean code = Boolean.valueOf(res.getString("managedMessage"));
						if(!code) {
							conferma = new Intent(getContext(), ConfermaPrenotazioneActivity.class);
							JSONObject responseUser = res.getJSONObject("user");
							codFisCut = responseUser.getString("cod_fis_cut");
							Bundle bundle = new Bundle();
							bundle.putString("via", via);
							bundle.putString("contatto", contact);
							bundle.putString("codFisCut", codFisCut);	
							conferma.putExtras(bundle);
							startActivity(conferma);
					}
					else {
						((SelezionaServizioActivity) getActivity()).showResult(response, call, this, false);
					}	
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onFailure(Call<JsonElement> call, Throwable t) {
				t.getMessage();
				((BaseAuthActivity) getActivity()).hideProgress();

				// showNetworkError from NetworkErrorFragment receives the failed call and this
				// callback.
				showNetworkError(call, this);
			}
		});
	}

	
	/**
	 * Aggiunge alla lista lo stato di apertura e gli orari del giorno
	 */
	public void fillOpeningHours(GiorniResponse e, String s, List<String> schedule){
		// A morning range replaces s with "start-finish" plus a line break, and an afternoon range
		// is appended. For 08:00-12:00 and 14:00-16:00 the result is the two ranges on separate
		// lines; with only an afternoon range, it is appended to s.
		String openingHours = s;
		if(e.getSchedulationTime() != null) {
			if(e.getSchedulationTime().getMorningStart() != null)
				openingHours = e.getSchedulationTime().getMorningStart()+"-"+
						e.getSchedulationTime().getMorningFinish() +"\n";
			if(e.getSchedulationTime().getAfternoonStart() != null)
				openingHours = openingHours +e.getSchedulationTime().getAfternoonStart()+"-"+
						e.getSchedulationTime().getAfternoonFinish();
		}
		// Two entries are added per day in order, open status then hours, and an empty hours
		// string becomes chiuso.
		schedule.add(e.getOpenNow() ? "Aperto": "Chiuso");
		schedule.add("".equalsIgnoreCase(openingHours)? "chiuso" : openingHours);
	}
}
