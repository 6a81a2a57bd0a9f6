/*
 * Builds the cancellation form and sends the cancel request. onCreateView checks each required
 * view, builds the binding and creates a BookingViewModel. It then observes the view model's
 * agenda and errorState and sets up the action bar and buttons. onViewCreated reads the request ID
 * from the arguments into requestId and shows it in the title. The Conferma button goes through
 * onConfirmClicked to submitCancellation, which either marks the reason field with an error or
 * enqueues the cancel call and shows progress on the host activity.
 */
package it.daldetec.inailapp.ui.sportellodigitale.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.core.main.databinding.DialogButtonsBinding;
import app.mobile.client.databinding.FragmentAnnullaRichiestaBinding;
import app.network.api.CloudApiManager;
import app.melbelor.appuntamento.AnnullaDettaglioClickListener;
import app.melbelor.appuntamento.AnnullaEsitoObserver;
import app.melbelor.appuntamento.AnnullaMessaggioObserver;
import app.melbelor.appuntamento.AnnullaRichiestaFragmentArgs;
import app.appointments.dto.request.CancelBody;
import app.booking.AgendaCallback;
import app.booking.BookingViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;

import java.util.HashMap;

/**
 * Cancellation form: takes a reason and sends it with the request ID via cancelAppointment.
 * getActivity is cast to MelbelorDettaglioActivity, so it must be hosted there.
 */
public class AnnullaRichiestaFragment extends Fragment {

    public static final int DEFAULT_ID = 0;

    /**
     * Set in onViewCreated and sent later inside CancelBody.
     */
    public String requestId;
    public String reason;
    public FragmentAnnullaRichiestaBinding binding;
    public BookingViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_annulla_richiesta, container, false);
        // missingId moves to the next ID before each lookup, so when a lookup returns null it
        // already names that view. For example, if header is absent, the exception names
        // R.id.header.
        int missingId = R.id.conferma_annulla_buttons;
        View buttonsView = view.findViewById(R.id.conferma_annulla_buttons);
        if (buttonsView != null) {
            // This binding supplies the positive and negative buttons used below as
            // confermaAnnullaButtons.
            DialogButtonsBinding buttons = DialogButtonsBinding.bind(buttonsView);
            missingId = R.id.conferma_annulla_buttons_layout;
            LinearLayout buttonsLayout = view.findViewById(R.id.conferma_annulla_buttons_layout);
            if (buttonsLayout != null) {
                missingId = R.id.header;
                LinearLayout header = view.findViewById(R.id.header);
                if (header != null) {
                    missingId = R.id.motivazione_annullamento;
                    TextInputEditText motivazione = view.findViewById(R.id.motivazione_annullamento);
                    if (motivazione != null) {
                        missingId = R.id.motivazione_annullamento_til;
                        TextInputLayout motivazioneTil = view.findViewById(R.id.motivazione_annullamento_til);
                        if (motivazioneTil != null) {
                            missingId = R.id.title_annulla;
                            TextView titleAnnulla = view.findViewById(R.id.title_annulla);
                            if (titleAnnulla != null) {
                                missingId = R.id.view;
                                View divider = view.findViewById(R.id.view);
                                if (divider != null) {
                                    // The cast requires fragment_annulla_richiesta to have a
                                    // ConstraintLayout at its root; any other root type throws
                                    // ClassCastException here.
                                    binding = new FragmentAnnullaRichiestaBinding((ConstraintLayout) view, buttons,
                                            buttonsLayout, header, motivazione, motivazioneTil, titleAnnulla, divider);

                                    viewModel = new BookingViewModel(getActivity().getApplication(),
                                            requireActivity());

                                    // Both observers use the view lifecycle as owner, so they stay
                                    // active only while this view exists.
                                    viewModel.agenda.observe(getViewLifecycleOwner(), new AnnullaMessaggioObserver(this));

                                    viewModel.errorState.observe(getViewLifecycleOwner(), new AnnullaEsitoObserver(this));

                                    ((MelbelorDettaglioActivity) getActivity()).getSupportActionBar().setTitle("Annulla appuntamento");
                                    ((MelbelorDettaglioActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                    setHasOptionsMenu(false);
                                    binding.confermaAnnullaButtons.positiveBtn.setText("Conferma");
                                    binding.confermaAnnullaButtons.negativeBtn.setText("Annulla");

                                    // The lambda goes through the static onConfirmClicked, which
                                    // wraps submitCancellation in a try/finally.
                                    binding.confermaAnnullaButtons.positiveBtn.setOnClickListener(
                                            clicked -> onConfirmClicked(this, clicked));

                                    binding.confermaAnnullaButtons.negativeBtn.setOnClickListener(
                                            new AnnullaDettaglioClickListener(this));

                                    // The method returns only after every view was found. Every
                                    // other path falls through to the exception below.
                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName gives the full resource name for the ID, and that name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * onViewCreated runs after onCreateView, so binding is already set when titleAnnulla is
     * written here.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        HashMap<String, Object> arguments = new HashMap<>();
        String idRichiesta;
        args.setClassLoader(AnnullaRichiestaFragmentArgs.class.getClassLoader());
        // A key that is present but null throws. An absent key falls back to "0", so the title
        // then shows 0 as the ID.
        if (args.containsKey("idRichiesta")) {
            idRichiesta = args.getString("idRichiesta");
            if (idRichiesta == null) {
                throw new IllegalArgumentException("Argument \"idRichiesta\" is marked as non-null but was passed a null value.");
            }
        } else {
            idRichiesta = "0";
        }
        // The value goes into the map and is read back unchanged, so requestId always equals
        // idRichiesta as resolved above.
        arguments.put("idRichiesta", idRichiesta);

        requestId = (String) arguments.get("idRichiesta");

        String format = "%s %s";
        // With requestId "123" the title becomes the prompt followed by a space and 123. The
        // prompt already ends in a space, so two spaces separate them.
        binding.titleAnnulla.setText(String.format(format, "Sei sicuro di voler annullare l’appuntamento ", requestId));

    }

    /**
     * The appointment is cancelled only when the reason field has text. Whitespace counts, so a
     * reason of two spaces (length 2) is sent as is.
     */
    private void submitCancellation() {
        // reason is stored even when empty, so it holds the field text from the latest attempt.
        reason = binding.motivazioneAnnullamento.getText().toString();
        boolean success = binding.motivazioneAnnullamento.getText().toString().length() > 0;
        if (!success) {
            binding.motivazioneAnnullamentoTil.setError(getString(R.string.tipologia_error));

            // The watcher clears the error as soon as the field changes.
            binding.motivazioneAnnullamento.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //unused
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.motivazioneAnnullamentoTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //unused
                }
            });
        } else {
            BookingViewModel model = viewModel;
            // The body pairs requestId from the arguments with the typed reason.
            CancelBody body = new CancelBody(requestId, reason);
            CloudApiManager apiManager = model.apiRepository;
            // enqueue is asynchronous and returns at once, so showProgress runs before any reply
            // arrives. AgendaCallback is given the same view model whose agenda and errorState
            // this fragment observes.
            apiManager.dwpsdService.cancelRequest(apiManager.getMelbelorBearerToken(), body).enqueue(new AgendaCallback(model));
            ((MelbelorDettaglioActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The finally block runs b_2.f even when submitCancellation throws, after a_2.e has received
     * the clicked view.
     */
    public static void onConfirmClicked(AnnullaRichiestaFragment fragment, View view) {
        a_2.e(view);
        try {
            fragment.submitCancellation();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
