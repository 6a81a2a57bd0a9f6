/*
 * First step of booking: the user types a cap, picks an office from the search results and picks a
 * request type. From those choices the step fills a RequestDto or builds a TeamPair. onCreateView
 * binds the layout, wires listeners, creates a MelbelorViewModel, calls getTeam, and observes
 * categories, dialog state and office lists. Searches go through loadSedi and SedeListCallback.
 * cap and selectedSede are shared with SedeTextWatcher, which drops the office choice once the
 * typed text stops matching the searched cap.
 */
package app.melbelor.appuntamento;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.appointments.dto.response.RequestDto;
import app.appointments.model.TeamPair;
import app.booking.CategoryCallback;
import app.booking.SedeListCallback;
import app.booking.MelbelorViewModel;
import app.core.main.databinding.FormScrollBinding;
import app.network.api.CloudApiManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Sede;
import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.Objects;

public class PrendiAppuntamentoStep1Fragment extends Fragment implements RequestView {
    /**
     * Holds the code last passed to loadSedi. It is null until the first search, and while it is
     * null the office fields start disabled when the view is built.
     */
    public String cap;
    public LinearLayout container;
    public ArrayAdapter<String> modalitaAdapter;
    public FormScrollBinding binding;
    public ArrayAdapter<String> sedeAdapter;
    /**
     * The office the user chose. It is reset to null on each new search, and setRequest and
     * getSlot need it to be non-null.
     */
    public Sede selectedSede;
    public String codiceServizio;
    public MelbelorViewModel viewModel;

    /**
     * Stores the given layout as container; the no-argument constructor below leaves container
     * null.
     */
    public PrendiAppuntamentoStep1Fragment(LinearLayout linearLayout) {
        this.cap = null;
        new ArrayList<>();
        this.container = linearLayout;
    }

    public PrendiAppuntamentoStep1Fragment() {
        this.cap = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required view is looked up in turn, and its id is written to missingId before the
        // lookup. If a view is absent, the exception therefore names the first missing one.
        // Binding and setup happen only when all nine are found.
        View view = inflater.inflate(R.layout.prendi_appuntamento_step1, container, false);
        int missingId = R.id.cerca;
        ImageButton cerca = (ImageButton) view.findViewById(R.id.cerca);
        if (cerca != null) {
            missingId = R.id.footer;
            RelativeLayout footer = (RelativeLayout) view.findViewById(R.id.footer);
            if (footer != null) {
                missingId = R.id.richiesta_cap;
                TextInputEditText capField = (TextInputEditText) view.findViewById(R.id.richiesta_cap);
                if (capField != null) {
                    missingId = R.id.richiesta_cap_til;
                    TextInputLayout capLayout = (TextInputLayout) view.findViewById(R.id.richiesta_cap_til);
                    if (capLayout != null) {
                        missingId = R.id.sede;
                        AutoCompleteTextView sedeField = (AutoCompleteTextView) view.findViewById(R.id.sede);
                        if (sedeField != null) {
                            missingId = R.id.sede_til;
                            TextInputLayout sedeLayout = (TextInputLayout) view.findViewById(R.id.sede_til);
                            if (sedeLayout != null) {
                                missingId = R.id.sendMsgButton;
                                Button sendMsgButton = (Button) view.findViewById(R.id.sendMsgButton);
                                if (sendMsgButton != null) {
                                    missingId = R.id.tipologia_richiesta;
                                    AutoCompleteTextView tipologiaField = (AutoCompleteTextView) view.findViewById(R.id.tipologia_richiesta);
                                    if (tipologiaField != null) {
                                        missingId = R.id.tipologia_richiesta_til;
                                        TextInputLayout tipologiaLayout = (TextInputLayout) view.findViewById(R.id.tipologia_richiesta_til);
                                        if (tipologiaLayout != null) {
                                            binding = new FormScrollBinding((ScrollView) view, cerca, footer, capField, capLayout,
                                                    sedeField, sedeLayout, sendMsgButton, tipologiaField, tipologiaLayout);
                                            // Removing the key listeners means firstChoice and
                                            // textChoice cannot be typed into, only filled from
                                            // their dropdowns.
                                            binding.firstChoice.setKeyListener(null);

                                            binding.textChoice.setAdapter(null);
                                            binding.textChoice.setKeyListener(null);
                                            // cap is null on a fresh fragment, so both office
                                            // fields start disabled; they are enabled here only if
                                            // cap was already set.
                                            binding.firstChoice.setEnabled(cap != null);
                                            binding.firstNote.setEnabled(cap != null);
                                            binding.clearButton.setOnClickListener(clicked -> onSubmitClick(this, clicked));
                                            // Stays disabled until SedeTextWatcher sees the first
                                            // text change.
                                            binding.clearButton.setEnabled(false);
                                            binding.submitButton.setOnClickListener(new NascondiTastieraClickListener(this));
                                            binding.dateValue.addTextChangedListener(new SedeTextWatcher(this));
                                            binding.dateValue.setOnEditorActionListener(new EmailEnterListener(this));

                                            FragmentActivity activity = getActivity();
                                            Objects.requireNonNull(activity);
                                            ((PrendiAppuntamentoActivity) activity).showProgress();
                                            // Each call to onCreateView builds a new
                                            // MelbelorViewModel, and loadSedi and all three
                                            // observers use that instance.
                                            MelbelorViewModel melbelorViewModel = new MelbelorViewModel(getActivity().getApplication(), getActivity());
                                            viewModel = melbelorViewModel;
                                            CloudApiManager repository = melbelorViewModel.repository;
                                            // The getTeam result reaches the view model through
                                            // CategoryCallback. The observers registered next are
                                            // tied to the view lifecycle, so they stop when the
                                            // view is destroyed.
                                            repository.dwpsdService.getTeam(repository.getMelbelorBearerToken()).enqueue(new CategoryCallback(melbelorViewModel));
                                            viewModel.categories.observe(getViewLifecycleOwner(), new TipologiaListObserver(this));
                                            viewModel.dialogState.observe(getViewLifecycleOwner(), new AppuntamentoObserver(this));
                                            viewModel.sedi.observe(getViewLifecycleOwner(), new PrendiAppuntamentoSediObserver(this));
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty text does nothing, and text of the wrong length shows "Formato errato". A valid code
     * clears the office choice and starts a search: "0018" is flagged, while "00184" calls
     * loadSedi.
     */
    private void searchByCap() {
        String text = binding.dateValue.getText().toString();
        if (!isCapValid(text) && text.length() > 0) {
            binding.fieldDate.setError("Formato errato");
            return;
        }
        if (text.length() > 0) {
            binding.firstChoice.setText("");
            selectedSede = null;
            binding.fieldDate.setError(null);
            loadSedi(text);
            binding.firstChoice.requestFocus();
        }
    }

    /**
     * searchByCap runs between a_2.e and b_2.f, and the finally block runs b_2.f even when
     * searchByCap throws.
     */
    public static void onSubmitClick(PrendiAppuntamentoStep1Fragment fragment, View view) {
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.searchByCap();
        } finally {
            b_2.f(clickEvent);
        }
    }

    /**
     * Records s as cap before the request, so SedeTextWatcher compares later typing against the
     * searched code. It then shows progress and hands the result to SedeListCallback with the view
     * model.
     */
    public final void loadSedi(String s) {
        cap = s;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).showProgress();
        MelbelorViewModel melbelorViewModel = this.viewModel;
        melbelorViewModel.repository.searchSediByCap(s).enqueue(new SedeListCallback(melbelorViewModel));
    }

    /**
     * Checks all three inputs and marks each invalid one with an error plus a watcher that clears
     * the error on the next edit; each failing call adds another watcher. The type and code checks
     * both run, and the last invalid field checked takes focus. An empty office returns false at
     * once.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        String tipologia = binding.textChoice.getText().toString();
        if (!tipologia.isEmpty()) {
            binding.textNote.setError(null);
        } else {
            binding.textChoice.requestFocus();
            binding.textNote.setError(getString(R.string.tipologia_error));
            binding.textChoice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    binding.textNote.setError(null);
                }

                @Override
                public void afterTextChanged(Editable ed) {}
            });
            valid = false;
        }
        // Fails for fewer than five characters, including empty. Six or more pass here, because
        // only the lower bound is checked.
        if (binding.dateValue.getText().toString().length() == 0 || binding.dateValue.getText().toString().length() < 5) {
            binding.dateValue.requestFocus();
            binding.fieldDate.setError(getString(R.string.cap_error));
            binding.dateValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    binding.fieldDate.setError(null);
                }

                @Override
                public void afterTextChanged(Editable ed) {}
            });
            valid = false;
        } else {
            binding.fieldDate.setError(null);
        }
        String sede = binding.firstChoice.getText().toString();
        if (sede.length() == 0 || "*Sede".equals(binding.firstNote)) {
            binding.firstNote.setError("Sede non valida");
            binding.firstChoice.requestFocus();
            binding.firstChoice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    binding.firstNote.setError(null);
                }

                @Override
                public void afterTextChanged(Editable ed) {}
            });
            return false;
        }
        binding.firstNote.setError(null);
        return valid;
    }

    /**
     * True only for exactly five characters, such as "00184"; null or any other length gives
     * false.
     */
    public boolean isCapValid(String cap) {
        return cap != null && cap.length() > 0 && cap.length() == 5;
    }

    /**
     * Needs a prior office pick, because selectedSede is dereferenced without a null check.
     */
    @Override
    public void setRequest(RequestDto request) {
        request.setConsultZip(cap);
        request.setSiteCode(selectedSede.getContatto().getCodiceUnita());
    }

    /**
     * Combines cap, the chosen office's unit code and codiceServizio; codiceServizio is not
     * assigned anywhere in this class.
     */
    @Override
    public TeamPair getSlot() {
        return new TeamPair(cap, selectedSede.getContatto().getCodiceUnita(), codiceServizio);
    }
}
