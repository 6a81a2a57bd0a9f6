/*
 * Lets the user confirm the companion of a reservation, edit it in a sliding form, or declare
 * none, then sends that choice through patchReservation. onCreateView binds every view and reads
 * the codFisCut, via and contatto extras from the host activity's intent. It also starts an
 * asynchronous reservations fetch, which CompanionInfoCallback handles. showForm opens the edit
 * card and hideForm closes it, while validateForm copies valid input into the summary text views
 * that submitCompanion later reads to build the request body. A successful response opens
 * ConfermaPrenotazioneActivity with the three extras, and any error goes through showResultDialog.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.core.common.binding.CardModificaAccompagnatoreBinding;
import app.core.main.databinding.ConstraintFormBinding;
import app.network.api.CloudApiManager;
import app.tellera.listener.BirthDateErrorWatcher;
import app.tellera.listener.ClearSelectionClickListener;
import app.tellera.listener.CompanionInfoCallback;
import app.tellera.listener.ConfirmBackClickListener;
import app.tellera.listener.ConfirmClickListener;
import app.tellera.listener.DismissAndExitListener;
import app.tellera.listener.DismissClickListener;
import app.tellera.listener.FiscalCodeErrorWatcher;
import app.tellera.listener.PhoneErrorWatcher;
import app.tellera.listener.RadioVisibilityListener;
import app.tellera.listener.RetryClickListener;
import app.tellera.listener.SurnameErrorWatcher;
import app.service.dto.PersonalDataDto;

import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.Messaggio;
import it.daldetec.inailapp.dto.telleRa.Root;
import it.daldetec.inailapp.ui.DaldetecEditTextView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfermaAccompagnatoreFragment extends Fragment {

    /**
     * Used only as an emptiness threshold: validateForm rejects a field whose length is below
     * INITIAL_STATE + 1, that is, below 1.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Assigned in onCreateView. Every other method reaches the views through it, so none of them
     * can run before the view has been created.
     */
    public ConstraintFormBinding binding;
    public PersonalDataDto dataStored;
    /**
     * These extras are copied from the host activity's intent in onCreateView and forwarded
     * unchanged to ConfermaPrenotazioneActivity after a successful submit.
     */
    public String fiscalCodeCut;
    public String via;
    public String contatto;
    /**
     * submitCompanion reads the reservation id from this object, so it has to be assigned before
     * that method runs; it is not assigned anywhere in this class.
     */
    public Root reservation;
    /**
     * Set from the error body by showResultDialog, where it chooses which dialog is built. It
     * keeps its last value when a later error body cannot be parsed.
     */
    public Boolean managedMessage = false;
    /**
     * The server text shown in the managed error dialog; like managedMessage, it carries over from
     * one error to the next.
     */
    public String messageText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conferma_accompagnatore, container, false);

        // Collega le view del layout; se ne manca una segnala l'ID mancante
        LinearLayout card = (LinearLayout) view.findViewById(R.id.card);
        if (card == null) {
            throw missingViewException(view, R.id.card);
        }
        View cardModifica = view.findViewById(R.id.card_modifica_accompagnatore);
        if (cardModifica == null) {
            throw missingViewException(view, R.id.card_modifica_accompagnatore);
        }
        // The cast throws ClassCastException if card_modifica_accompagnatore is not a ScrollView.
        // The null checks only cover a view that is absent, and the same holds for every other
        // cast in this method.
        ScrollView cardModificaScroll = (ScrollView) cardModifica;
        // The form views are searched inside cardModifica rather than the whole layout, so these
        // ids must exist within that card.
        TextView chiudiModifica = (TextView) cardModifica.findViewById(R.id.chiudi_modifica_accompagnatore);
        if (chiudiModifica == null) {
            throw missingViewException(cardModifica, R.id.chiudi_modifica_accompagnatore);
        }
        DaldetecEditTextView codiceFiscale = (DaldetecEditTextView) cardModifica.findViewById(R.id.codice_fiscale);
        if (codiceFiscale == null) {
            throw missingViewException(cardModifica, R.id.codice_fiscale);
        }
        TextInputLayout codiceFiscaleTil = (TextInputLayout) cardModifica.findViewById(R.id.codice_fiscale_til);
        if (codiceFiscaleTil == null) {
            throw missingViewException(cardModifica, R.id.codice_fiscale_til);
        }
        DaldetecEditTextView cognome = (DaldetecEditTextView) cardModifica.findViewById(R.id.cognome);
        if (cognome == null) {
            throw missingViewException(cardModifica, R.id.cognome);
        }
        TextInputLayout cognomeTil = (TextInputLayout) cardModifica.findViewById(R.id.cognome_til);
        if (cognomeTil == null) {
            throw missingViewException(cardModifica, R.id.cognome_til);
        }
        Button confermaNonSonoAccompagnato = (Button) cardModifica.findViewById(R.id.conferma_non_sono_accompagnato);
        if (confermaNonSonoAccompagnato == null) {
            throw missingViewException(cardModifica, R.id.conferma_non_sono_accompagnato);
        }
        LinearLayout datiNuovoAccompagnatore = (LinearLayout) cardModifica.findViewById(R.id.dati_nuovo_accompagnatore);
        if (datiNuovoAccompagnatore == null) {
            throw missingViewException(cardModifica, R.id.dati_nuovo_accompagnatore);
        }
        DaldetecEditTextView nome = (DaldetecEditTextView) cardModifica.findViewById(R.id.nome);
        if (nome == null) {
            throw missingViewException(cardModifica, R.id.nome);
        }
        TextInputLayout nomeTil = (TextInputLayout) cardModifica.findViewById(R.id.nome_til);
        if (nomeTil == null) {
            throw missingViewException(cardModifica, R.id.nome_til);
        }
        LinearLayout nonSonoAccompagnato = (LinearLayout) cardModifica.findViewById(R.id.non_sono_accompagnato);
        if (nonSonoAccompagnato == null) {
            throw missingViewException(cardModifica, R.id.non_sono_accompagnato);
        }
        RadioButton radioNonSonoAccompagnato = (RadioButton) cardModifica.findViewById(R.id.radio_non_sono_accopagnato);
        if (radioNonSonoAccompagnato == null) {
            throw missingViewException(cardModifica, R.id.radio_non_sono_accopagnato);
        }
        RadioButton radioNuovoAccompagnatore = (RadioButton) cardModifica.findViewById(R.id.radio_nuovo_accompagnatore);
        if (radioNuovoAccompagnatore == null) {
            throw missingViewException(cardModifica, R.id.radio_nuovo_accompagnatore);
        }
        RadioGroup radioSceltaAccompagnatore = (RadioGroup) cardModifica.findViewById(R.id.radio_scelta_accompagnatore);
        if (radioSceltaAccompagnatore == null) {
            throw missingViewException(cardModifica, R.id.radio_scelta_accompagnatore);
        }
        DaldetecEditTextView recapitoTelefonico = (DaldetecEditTextView) cardModifica.findViewById(R.id.recapito_telefonico);
        if (recapitoTelefonico == null) {
            throw missingViewException(cardModifica, R.id.recapito_telefonico);
        }
        TextInputLayout recapitoTelefonicoTil = (TextInputLayout) cardModifica.findViewById(R.id.recapito_telefonico_til);
        if (recapitoTelefonicoTil == null) {
            throw missingViewException(cardModifica, R.id.recapito_telefonico_til);
        }
        Button salvaDatiNuovoAccompagnatore = (Button) cardModifica.findViewById(R.id.salva_dati_nuovo_accompagnatore);
        if (salvaDatiNuovoAccompagnatore == null) {
            throw missingViewException(cardModifica, R.id.salva_dati_nuovo_accompagnatore);
        }
        // The scroll view is passed as both of the first two arguments. Argument order must match
        // the binding's constructor exactly: many parameters share a type, so a swap would still
        // compile and bind the wrong view.
        CardModificaAccompagnatoreBinding content = new CardModificaAccompagnatoreBinding(cardModificaScroll,
                cardModificaScroll, chiudiModifica, codiceFiscale, codiceFiscaleTil, cognome, cognomeTil,
                confermaNonSonoAccompagnato, datiNuovoAccompagnatore, nome, nomeTil, nonSonoAccompagnato,
                radioNonSonoAccompagnato, radioNuovoAccompagnatore, radioSceltaAccompagnatore,
                recapitoTelefonico, recapitoTelefonicoTil, salvaDatiNuovoAccompagnatore);

        TextView codiceFiscaleAccompagnatore = (TextView) view.findViewById(R.id.codice_fiscale_accompagnatore);
        if (codiceFiscaleAccompagnatore == null) {
            throw missingViewException(view, R.id.codice_fiscale_accompagnatore);
        }
        TextView cognomeAccompagnatore = (TextView) view.findViewById(R.id.cognome_accompagnatore);
        if (cognomeAccompagnatore == null) {
            throw missingViewException(view, R.id.cognome_accompagnatore);
        }
        Button confermaDatiAccompagnatore = (Button) view.findViewById(R.id.conferma_dati_accompagnatore);
        if (confermaDatiAccompagnatore == null) {
            throw missingViewException(view, R.id.conferma_dati_accompagnatore);
        }
        LinearLayout layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        if (layoutBottom == null) {
            throw missingViewException(view, R.id.layout_bottom);
        }
        // The inflated root itself is cast to ConstraintLayout. Like the scroll view above, it
        // appears twice in the binding's argument list.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        TextView modificaDatiAccompagnatore = (TextView) view.findViewById(R.id.modifica_dati_accompagnatore);
        if (modificaDatiAccompagnatore == null) {
            throw missingViewException(view, R.id.modifica_dati_accompagnatore);
        }
        TextView nomeAccompagnatore = (TextView) view.findViewById(R.id.nome_accompagnatore);
        if (nomeAccompagnatore == null) {
            throw missingViewException(view, R.id.nome_accompagnatore);
        }
        TextView recapitoTelefonicoAccompagnatore = (TextView) view.findViewById(R.id.recapito_telefonico_accompagnatore);
        if (recapitoTelefonicoAccompagnatore == null) {
            throw missingViewException(view, R.id.recapito_telefonico_accompagnatore);
        }
        TextView textConfermaAccompagnatore = (TextView) view.findViewById(R.id.text_conferma_accompagnatore);
        if (textConfermaAccompagnatore == null) {
            throw missingViewException(view, R.id.text_conferma_accompagnatore);
        }
        LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.top_layout);
        if (topLayout == null) {
            throw missingViewException(view, R.id.top_layout);
        }
        // The same ordering rule applies here: most arguments are TextViews, so a misplaced one
        // compiles silently.
        binding = new ConstraintFormBinding(rootLayout, card, content, codiceFiscaleAccompagnatore,
                cognomeAccompagnatore, confermaDatiAccompagnatore, layoutBottom, rootLayout,
                modificaDatiAccompagnatore, nomeAccompagnatore, recapitoTelefonicoAccompagnatore,
                textConfermaAccompagnatore, topLayout);

        // Ottiene l'intent che ha avviato l'activity
        Intent intent = requireActivity().getIntent();
        // Ottiene i dati associati all'intent
        fiscalCodeCut = intent.getStringExtra("codFisCut");
        // getStringExtra returns null for an absent key, so a missing extra stays null and is
        // forwarded as null after a successful submit.
        via = intent.getStringExtra("via");
        contatto = intent.getStringExtra("contatto");

        // imposta il listener per la visualizzazione del form di modifica
        binding.footerText.setOnClickListener(v -> onShowFormClick(this, v));
        // imposta il listener per la conferma dei dati
        binding.actionButton.setOnClickListener(new ConfirmClickListener(this));
        // imposta il listener per la chiusura del form
        binding.content.closeButton.setOnClickListener(new ClearSelectionClickListener(this));
        // imposta il listener per la scelta dell'accompagnatore
        binding.content.radioGroup.setOnCheckedChangeListener(new RadioVisibilityListener(this));
        // imposta il listener per la conferma
        binding.content.confirmNoCompanionButton.setOnClickListener(new ConfirmBackClickListener(this));
        // imposta il listener del salva modifiche form
        binding.content.saveButton.setOnClickListener(v -> onSubmitClick(this, v));

        // The reservations request starts as soon as the view is built, authenticated with the
        // bearer token from the shared CloudApiManager instance, and the activity's progress
        // indicator is shown while it runs.
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        Call<Root> call = apiManager.apcitService.getReservations(apiManager.getBearerToken());
        ((BaseAuthActivity) getActivity()).showProgress();

        // enqueue returns at once; Retrofit runs CompanionInfoCallback later, after this method
        // has already returned the view.
        call.enqueue(new CompanionInfoCallback(this));

        return binding.rootView;
    }

    /**
     * Builds the exception without throwing it, so each caller writes the throw itself.
     * getResourceName turns the numeric id into its full resource name for the message, and throws
     * Resources.NotFoundException instead if the parent's resources do not know the id.
     */
    private static NullPointerException missingViewException(View parent, int id) {
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static target of the footer-text lambda. It runs showForm between a_2.e(view) and a finally
     * block that hands the event to b_2.f, so the closing call happens even if showForm throws.
     */
    public static void onShowFormClick(ConfermaAccompagnatoreFragment fragment, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.showForm();
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Slides the edit card up into view and blocks the summary controls underneath it until
     * hideForm reverses both steps. The start offset is the card's height, read right after it is
     * made visible and before a new layout pass. A card that has never been measured yields 0 and
     * appears without sliding; otherwise the 200 ms animation moves it up from that offset to its
     * resting place.
     */
    private void showForm() {
        // Imposta la visibilità della card come visibile
        binding.content.card.setVisibility(View.VISIBLE);

        // Crea un animatore per la traslazione
        TranslateAnimation animation = new TranslateAnimation(
                0,                                      // Da X (corrente)
                0,                                      // Verso X (corrente)
                binding.content.card.getHeight(),                // Da Y
                0);                                             // Verso Y

        // Imposta la durata dell'animazione (in millisecondi)
        animation.setDuration(200);

        // Avvia l'animazione sulla card
        binding.content.card.startAnimation(animation);

        // Imposta il colore di sfondo della view_overlay
        binding.footerLayout.setBackgroundColor(getResources().getColor(R.color.black_overlay));

        // Disabilita i listener sui dati e pulsante
        binding.footerText.setEnabled(false);
        // Disabling footerText and actionButton stops the user from reopening the form or
        // confirming while it is open; hideForm is the method here that turns them back on.
        binding.actionButton.setEnabled(false);

    }

    /**
     * Static target of the save-button lambda; it wraps validateForm with the same a_2.e and b_2.f
     * calls as onShowFormClick.
     */
    public static void onSubmitClick(ConfermaAccompagnatoreFragment fragment, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.validateForm();
        } finally {
            b_2.f(event);
        }
    }

    /**
     * Checks all four fields independently, so a single tap marks every empty field at once
     * instead of stopping at the first one. A field counts as filled when its length is at least
     * 1, so a lone space passes. Only when all four pass are the values copied into the summary
     * views and the form closed.
     */
    private void validateForm() {
        boolean save = true;
        // Controlli sui campi del form: non vuoti
        if (binding.content.nameInput.getText().toString().length() < INITIAL_STATE + 1) {
            binding.content.nameLayout.setError(getString(R.string.error_campo_nome));
            binding.content.nameInput.addTextChangedListener(new SurnameErrorWatcher(this));
            save = false;
        } else {
            // Clearing the error on success removes a message left by an earlier failed attempt.
            binding.content.nameLayout.setError(null);
        }

        if (binding.content.surnameInput.getText().toString().length() < INITIAL_STATE + 1) {
            binding.content.surnameLayout.setError(getString(R.string.error_campo_cognome));
            binding.content.surnameInput.addTextChangedListener(new FiscalCodeErrorWatcher(this));
            save = false;
        } else {
            binding.content.surnameLayout.setError(null);
        }

        if (binding.content.fiscalCodeInput.getText().toString().length() < INITIAL_STATE + 1) {
            binding.content.fiscalCodeLayout.setError(getString(R.string.error_campo_codicefiscale));
            binding.content.fiscalCodeInput.addTextChangedListener(new BirthDateErrorWatcher(this));
            save = false;
        } else {
            binding.content.fiscalCodeLayout.setError(null);
        }

        if (binding.content.phoneInput.getText().toString().length() < INITIAL_STATE + 1) {
            binding.content.phoneLayout.setError(getString(R.string.error_campo_telefono));
            binding.content.phoneInput.addTextChangedListener(new PhoneErrorWatcher(this));
            save = false;
        } else {
            binding.content.phoneLayout.setError(null);
        }

        // submitCompanion reads the summary TextViews, not the form inputs. A companion typed into
        // the form is therefore sent only after it has passed these checks and been copied here.
        if (save) {
            binding.statusText.setText(binding.content.nameInput.getText());
            binding.subtitleText.setText(binding.content.surnameInput.getText());
            binding.titleText.setText(binding.content.fiscalCodeInput.getText());
            binding.detailText.setText(binding.content.phoneInput.getText());
            hideForm();
        }

    }

    /**
     * Mirror of showForm: the card is hidden and a 200 ms slide runs from 0 down to the card's
     * height. The overlay then turns transparent and the summary controls are enabled again. Being
     * public, it can also be called from outside this class to close the form.
     */
    public final void hideForm() {
        // Imposta la visibilità della card come nascosta
        binding.content.card.setVisibility(View.GONE);

        // Crea un animatore per la traslazione
        TranslateAnimation animation = new TranslateAnimation(
                0,                                      // Da X (corrente)
                0,                                      // Verso X (corrente)
                0,                                      // Da Y
                binding.content.card.getHeight());               // Verso Y

        // Imposta la durata dell'animazione (in millisecondi)
        animation.setDuration(200);

        // Avvia l'animazione sulla card
        binding.content.card.startAnimation(animation);

        // Imposta il colore di sfondo della view_overlay
        binding.footerLayout.setBackgroundColor(Color.TRANSPARENT);

        // Abilita i listener sui dati e pulsante
        binding.footerText.setEnabled(true);
        binding.actionButton.setEnabled(true);
    }

    /**
     * Builds the request body from the radio choice and the summary views, shows progress and
     * sends the body with the reservation id. The response decides between moving on to the
     * booking confirmation and calling showResultDialog.
     */
    public void submitCompanion() {
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        JSONObject postObject = new JSONObject();
        JSONObject accompagnatore = new JSONObject();
        JSONObject userCompanionJSON = new JSONObject();

        int selectedRadioId = binding.content.radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, and -1 also differs from the
        // no-companion id. So only an explicit "not accompanied" choice makes this false.
        boolean accompagnato = selectedRadioId != binding.content.noCompanionRadio.getId();

        try {
            // Body shape: {"user": {"onSiteCodeScanned": true, "onSiteWithCompanion": bool,
            // "userCompanion": {"name", "surname", "cod_fis", "phoneNumber"}}}, with the companion
            // values taken from the summary text views.
            accompagnatore.put("onSiteCodeScanned", true);
            accompagnatore.put("onSiteWithCompanion", accompagnato);

            if (accompagnato) {
                userCompanionJSON.put("name", binding.statusText.getText());
                userCompanionJSON.put("surname", binding.subtitleText.getText());
                userCompanionJSON.put("cod_fis", binding.titleText.getText());
                userCompanionJSON.put("phoneNumber", binding.detailText.getText());
                accompagnatore.put("userCompanion", userCompanionJSON);
            } else {
                // org.json's put with a null value removes the key instead of storing JSON null,
                // so a body without a companion has no userCompanion entry at all.
                accompagnatore.put("userCompanion", null);
            }
            postObject.put("user", accompagnatore);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This throws NullPointerException if reservation has not been assigned, before any
        // progress is shown or any request is made.
        String reservationId = reservation.getReservationId();
        Call<Messaggio> call = apiManager.apcitService.patchReservation(apiManager.getBearerToken(), reservationId, postObject);
        ((BaseAuthActivity) getActivity()).showProgress();

        call.enqueue(new Callback<Messaggio>() {
            @Override
            public void onResponse(Call<Messaggio> call, Response<Messaggio> response) {
                ((BaseAuthActivity) getActivity()).hideProgress();
                // Only a 2xx response counts as success. The same three extras read in
                // onCreateView are then forwarded to the booking confirmation screen.
                if (response.isSuccessful()) {
                    Intent intentConferma = new Intent(getContext(), ConfermaPrenotazioneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("via", via);
                    bundle.putString("contatto", contatto);
                    bundle.putString("codFisCut", fiscalCodeCut);
                    intentConferma.putExtras(bundle);
                    startActivity(intentConferma);
                } else {
                    // If the error body is not valid JSON, responseObject stays null and
                    // showResultDialog skips its parsing. Its branch then depends on the
                    // managedMessage value left from before, which is false on first use.
                    JSONObject responseObject = null;
                    try {
                        responseObject = new JSONObject(response.errorBody().string());
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // The anonymous callback passes itself, so a retry started from the dialog
                    // goes through this same response handling.
                    showResultDialog(call, this, responseObject);
                }
            }

            @Override
            public void onFailure(Call<Messaggio> call, Throwable t) {
                ((BaseAuthActivity) getActivity()).hideProgress();
                // The empty object has no keys, so the reads in showResultDialog throw and are
                // caught. managedMessage is cleared first, so the network error dialog is shown.
                managedMessage = false;
                showResultDialog(call, this, new JSONObject());
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads managedMessage and message from the error object, then builds a dialog on the custom
     * alertdialog layout. A managed error shows the server text with a button that only dismisses.
     * Every other case shows the network error strings, a retry button wired to call and callback,
     * and a close icon that dismisses and exits.
     */
    public void showResultDialog(Call call, Callback callback, JSONObject responseObject) {
        if (responseObject != null && !responseObject.toString().isEmpty()) {
            try {
                // getString also returns a JSON boolean as text. Boolean.valueOf gives true only
                // for "true" in any letter case, so a value such as "1" selects the network
                // dialog.
                managedMessage = Boolean.valueOf(responseObject.getString("managedMessage"));
                // The id is read only as a check. If messageId is absent or not a number, the
                // exception skips the next line: messageText keeps the previous error's text,
                // while managedMessage has already been updated.
                responseObject.getInt("messageId");
                messageText = responseObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // SETUP ALERT DIALOG
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);

        // Ottieni il layout personalizzato
        View customLayout = getLayoutInflater().inflate(R.layout.alertdialog, null);
        customLayout.setBackgroundResource(android.R.color.transparent);

        // Applica il layout personalizzato al Builder
        builder.setView(customLayout);

        // Ottieni riferimenti agli elementi all'interno del layout personalizzato
        TextView titolo = (TextView) customLayout.findViewById(R.id.dialog_title);
        TextView pulsante_centrale = (TextView) customLayout.findViewById(R.id.dialog_single_ok);
        TextView messaggio = (TextView) customLayout.findViewById(R.id.dialog_message);
        TextView x = (TextView) customLayout.findViewById(R.id.close_alert);


        // In this branch the close icon is hidden and gets no listener, and the button only
        // dismisses, so no retry is offered.
        if (managedMessage) {
            titolo.setText("Attenzione!");
            x.setVisibility(View.GONE);
            messaggio.setText(messageText);
            // show() creates and displays the dialog; the listener and button text set afterwards
            // still apply because they change views of the inflated layout.
            AlertDialog dialog = builder.show();
            pulsante_centrale.setOnClickListener(new DismissClickListener(dialog));
            pulsante_centrale.setText("Riprova");
        } else {
            titolo.setText(R.string.error_net_title);
            messaggio.setText(R.string.error_net_text);
            pulsante_centrale.setText(getString(R.string.error_net_button));
            AlertDialog dialog = builder.show();
            pulsante_centrale.setOnClickListener(new RetryClickListener(this, dialog, call, callback));
            x.setOnClickListener(new DismissAndExitListener(this, dialog));
        }

        // END SETUP ALERT DIALOG
    }
}
