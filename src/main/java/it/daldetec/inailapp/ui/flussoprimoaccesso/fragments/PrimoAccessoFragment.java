/*
 * Drives a five-step first-access wizard. onCreateView binds the layout, requests validation
 * patterns and the citizen's data, and fills the step list, whose order the rest of the class
 * relies on. The next and back handlers change currentStep, validate the fragment shown in
 * fragment_wizard_container before advancing, and swap it with a parent-manager transaction. They
 * also redraw the progress text, bar and buttons through updateStepUi. The residence step is built
 * with stepListener, which loads regions and provinces over the network and writes them straight
 * into that step's lists, adapters and views. On the last step every step fills one
 * UserDataRequest, which is sent to the server.
 */
package it.daldetec.inailapp.ui.flussoprimoaccesso.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.microsoft.identity.client.IClaimable;

import app.util.PageTracker;
import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.core.main.databinding.ContentBinding;
import app.network.api.CloudApiManager;
import app.network.api.ValidationPatternsCallback;

import daldetec.primoaccesso.steps.AnagraficaFragment;
import daldetec.primoaccesso.steps.EmailStepFragment;
import app.core.base.ui.onboarding.steps.LayoutReadyListener;
import daldetec.primoaccesso.steps.PrimoAccessoStep;
import app.core.base.ui.onboarding.steps.PrimoAccessoStep1;
import daldetec.primoaccesso.steps.PrimoAccessoStep2;
import daldetec.primoaccesso.steps.ReferenceDetailsFragment;
import daldetec.primoaccesso.steps.ResidenzaStepFragment;
import app.core.base.ui.onboarding.steps.SubmitResponseCallback;
import daldetec.primoaccesso.steps.TitledStep;
import app.core.base.ui.onboarding.steps.UserDataLoadCallback;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimoAccessoFragment extends Fragment {


    /**
     * Holds the inflated views and is built in onCreateView; every UI method here reads it, so
     * none of them may run before onCreateView.
     */
    public ContentBinding binding;
    public CloudApiManager session;
    /**
     * Index into steps of the step on screen: 0 is the PrimoAccessoStep1 step, and the last index
     * is the one whose forward button submits instead of advancing.
     */
    public int currentStep = 0;
    /**
     * Filled once in onCreateView; index 2 must stay the ResidenzaStepFragment, because every
     * stepListener method casts steps.get(2) to that type.
     */
    public final List<Fragment> steps = new ArrayList<>();
    /**
     * Passed to each step through setUserData as goToNextStep reaches it; null until something
     * assigns it.
     */
    public UserData userData;
    public Regioni regioni;
    public Province province;


    /**
     * Loads the region and province lists for the residence step, which is built with this
     * listener, and hands them to it.
     */
    public PrimoAccessoStep2 stepListener = new PrimoAccessoStep2() {
        @Override
        public void onRegioniLoaded(Regioni regions) {
            // Refills the existing name list in place, so the adapter already attached to the
            // region dropdown sees the new entries after notifyDataSetChanged; position i in
            // regioniNames matches entry i of regions.getRegioni().
            regioni = regions;
            ResidenzaStepFragment step = (ResidenzaStepFragment) steps.get(2);
            step.regioni = regions;
            step.regioniNames.clear();
            for (Regioni.RegioneEntry regione : regions.getRegioni()) {
                step.regioniNames.add(regione.getDescrizioneRegione());
            }
            step.regioniAdapter.notifyDataSetChanged();
        }
        @Override
        public void onProvinceLoaded(Province provinces) {
            province = provinces;
            ResidenzaStepFragment step = (ResidenzaStepFragment) steps.get(2);
            step.province = provinces;
            step.provinceNames.clear();
            for (Province.ProvinceEntry provincia : provinces.getProvince()) {
                step.provinceNames.add(provincia.getDenominazione());
            }
            // Unlike regions, provinces get a new adapter bound to the dropdown on every load, and
            // the province field is enabled only once this list has been filled.
            step.provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, step.provinceNames);
            step.binding.provincia.setAdapter(step.provinceAdapter);
            step.provinceAdapter.notifyDataSetChanged();
            step.binding.provinciaLayout.setEnabled(true);
        }
        @Override
        public void onStepInizialized() {
            ResidenzaStepFragment step = (ResidenzaStepFragment) steps.get(2);
            // When the residence step's view is set up, the province field is enabled only if
            // provinces from an earlier region choice are still held, as when the user comes back
            // to this step.
            step.binding.provinciaLayout.setEnabled(!step.provinceNames.isEmpty());
        }
        @Override
        public void loadRegioni() {
            ((BaseAuthActivity) getActivity()).showProgress();
            // The progress shown above is hidden in both callbacks, except when the activity is
            // already gone, in which case the result is dropped without touching the UI.
            session.primaryService.getRegions(session.getBearerToken(), null, null).enqueue(new Callback<Regioni>() {
                @Override
                public void onResponse(Call<Regioni> call, Response<Regioni> response) {
                    if (getActivity() == null) return;
                    ((BaseAuthActivity) getActivity()).hideProgress();
                    // validateOrShowError returning false marks a usable response, so only then is
                    // the body passed to onRegioniLoaded; a true result ends handling here.
                    if (!((BaseAuthActivity) getActivity()).validateOrShowError(response)) {
                        onRegioniLoaded(response.body());
                    }
                }
                @Override
                public void onFailure(Call<Regioni> call, Throwable t) {
                    if (getActivity() == null) return;
                    ((BaseAuthActivity) getActivity()).hideProgress();
                    ((BaseAuthActivity) getActivity()).showNetworkError();
                }
            });
        }
        @Override
        public void onRegionChange(String istatRegione) {
            ((BaseAuthActivity) getActivity()).showProgress();
            // Asks for the provinces of the region with code istatRegione; the answer goes through
            // onProvinceLoaded the same way regions go through onRegioniLoaded.
            session.primaryService.getProvincesByRegion(session.getBearerToken(), istatRegione).enqueue(new Callback<Province>() {
                @Override
                public void onResponse(Call<Province> call, Response<Province> response) {
                    if (getActivity() == null) return;
                    ((BaseAuthActivity) getActivity()).hideProgress();
                    if (!((BaseAuthActivity) getActivity()).validateOrShowError(response)) {
                        onProvinceLoaded(response.body());
                    }
                }
                @Override
                public void onFailure(Call<Province> call, Throwable t) {
                    if (getActivity() == null) return;
                    ((BaseAuthActivity) getActivity()).hideProgress();
                    ((BaseAuthActivity) getActivity()).showNetworkError();
                }
            });
        }
    };

    /**
     * Static entry that shows steps[currentStep] in the wizard container and resets the controls
     * around it. Step 0 hides the progress text, bar and okButton and titles the screen
     * Informativa. Step 1 shows them with okButton disabled, and later steps show them. It also
     * rewires the buttons: cancelButton moves forward and okButton moves back.
     */
    public static void showCurrentStep(PrimoAccessoFragment fragment) {
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever step fragment the container already held, so one step at a time
        // sits there.
        fragmentTransaction.replace(R.id.fragment_wizard_container, fragment.steps.get(fragment.currentStep));
        fragmentTransaction.commit();

        fragment.binding.okButton.setVisibility(View.GONE);
        fragment.binding.messageText.setVisibility(View.GONE);
        fragment.binding.bodyLayout.setVisibility(View.GONE);
        ((TextView)((PrimoAccessoActivity)fragment.getActivity()).findViewById(R.id.tvTitle)).setText("Informativa");
        if (fragment.currentStep > 1)
        {
            fragment.binding.messageText.setVisibility(View.VISIBLE);
            fragment.binding.bodyLayout.setVisibility(View.VISIBLE);
            fragment.binding.okButton.setVisibility(View.VISIBLE);
            ((TextView)((PrimoAccessoActivity)fragment.getActivity()).findViewById(R.id.tvTitle)).setText("Primo accesso");
        }
        else if (fragment.currentStep == 1)
        {
            fragment.binding.messageText.setVisibility(View.VISIBLE);
            fragment.binding.bodyLayout.setVisibility(View.VISIBLE);
            fragment.binding.okButton.setVisibility(View.VISIBLE);
            fragment.binding.okButton.setEnabled(false);
            ((TextView)((PrimoAccessoActivity)fragment.getActivity()).findViewById(R.id.tvTitle)).setText("Primo accesso");
        }

        fragment.binding.cancelButton.setOnClickListener(v -> {
            onNextClicked(fragment,v);
        });
        fragment.binding.okButton.setOnClickListener(v -> {
            onBackClicked(fragment,v);
        });
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Looks up each required view in turn and stops at the first one that is absent; missingId
        // always holds the id being looked up, so the exception below names the view that was not
        // found.
        View view = inflater.inflate(R.layout.fragment_primo_accesso, container, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.barra_avanzamento;
        LinearLayout barraAvanzamento = (LinearLayout) view.findViewById(R.id.barra_avanzamento);
        if (barraAvanzamento != null) {
            missingId = R.id.bottoni_navigazione;
            LinearLayout bottoniNavigazione = (LinearLayout) view.findViewById(R.id.bottoni_navigazione);
            if (bottoniNavigazione != null) {
                missingId = R.id.btn_avanti;
                Button btnAvanti = (Button) view.findViewById(R.id.btn_avanti);
                if (btnAvanti != null) {
                    missingId = R.id.btn_indietro;
                    Button btnIndietro = (Button) view.findViewById(R.id.btn_indietro);
                    if (btnIndietro != null) {
                        missingId = R.id.currentStep;
                        TextView currentStepText = (TextView) view.findViewById(R.id.currentStep);
                        if (currentStepText != null) {
                            missingId = R.id.fragment_wizard_container;
                            FrameLayout wizardContainer = (FrameLayout) view.findViewById(R.id.fragment_wizard_container);
                            if (wizardContainer != null) {
                                missingId = R.id.fragment_wizard_container_full;
                                FrameLayout wizardContainerFull = (FrameLayout) view.findViewById(R.id.fragment_wizard_container_full);
                                if (wizardContainerFull != null) {
                                    missingId = R.id.scrollabile;
                                    ScrollView scrollabile = (ScrollView) view.findViewById(R.id.scrollabile);
                                    if (scrollabile != null) {
                                        // Reached only when all eight child views exist; the root
                                        // is cast to LinearLayout, so the layout's root must be
                                        // one.
                                        binding = new ContentBinding((LinearLayout) view, barraAvanzamento,
                                                bottoniNavigazione, btnAvanti, btnIndietro, currentStepText,
                                                wizardContainer, wizardContainerFull, scrollabile);
                                        PageTracker.trackEvent("Caricamento pagina", "pagina", getClass().getName());
                                        // recupero i dati api
                                        session = CloudApiManager.getInstance(getContext());
                                        // The validation-pattern request is started before any
                                        // step is built; ValidationPatternsCallback is given the
                                        // session and handles the result itself.
                                        session.apcitService.getRegex().enqueue(new ValidationPatternsCallback(session));
                                        // The add order fixes each index: 0 PrimoAccessoStep1, 1
                                        // AnagraficaFragment, 2 ResidenzaStepFragment (the one
                                        // stepListener drives), 3 EmailStepFragment, 4
                                        // ReferenceDetailsFragment, the step that submits.
                                        steps.add(new PrimoAccessoStep1());
                                        steps.add(new AnagraficaFragment());
                                        steps.add(new ResidenzaStepFragment(stepListener));
                                        steps.add(new EmailStepFragment());
                                        steps.add(new ReferenceDetailsFragment());

                                        IClaimable account = session.account;
                                        if (account != null) {
                                            account.getClaims();
                                        }

                                        // Shows Step 0/4 with a zero-weight bar and okButton
                                        // disabled; this needs steps filled first, since
                                        // updateStepUi uses its size.
                                        updateStepUi(0);
                                        // Each step is cast to TitledStep to read the tracking
                                        // label, so every entry in steps must implement it.
                                        String label = ((TitledStep) steps.get(currentStep)).getTitle();
                                        PageTracker.trackEvent("Caricamento step", "step", label);
                                        // recupero i dati del cittadino dal server
                                        ((BaseAuthActivity) getActivity()).showProgress();
                                        // The citizen's data arrives asynchronously;
                                        // UserDataLoadCallback is given this fragment and handles
                                        // the answer.
                                        session.primaryService.getUserData(session.getBearerToken())
                                                .enqueue(new UserDataLoadCallback(this));
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the last id tried into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Records the click and then advances; the finally block closes the trace event even if the
     * step change throws.
     */
    public static void onNextClicked(PrimoAccessoFragment view, View v) {
        EventTracer.ClickEvent traceEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.track(v);
        try {
            view.goToNextStep();
        } finally {
            EventTracer.finish(traceEvent);
        }
    }



    /**
     * Same pattern as onNextClicked, but moves back one step.
     */
    public static void onBackClicked(PrimoAccessoFragment view, View v) {
        EventTracer.ClickEvent traceEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.track(v);
        try {
            view.goToPreviousStep();
        } finally {
            EventTracer.finish(traceEvent);
        }
    }

    private void goToNextStep() {
        String label = "";
        androidx.fragment.app.FragmentManager fm;
        androidx.fragment.app.FragmentTransaction ft;
        Fragment currentFragment;

        // Every step before the last advances; on the last step the same button submits instead.
        if (currentStep < steps.size() - 1) {
            fm = getParentFragmentManager();
            // The step shown is read back from the container rather than from steps, and it must
            // be a PrimoAccessoStep whose validate passes; otherwise the click does nothing.
            currentFragment = fm.findFragmentById(R.id.fragment_wizard_container);
            if (currentFragment instanceof PrimoAccessoStep && ((PrimoAccessoStep) currentFragment).validate()) {
                currentStep = currentStep + 1;
                if (currentStep == 0) {
                    binding.messageText.setVisibility(View.GONE);
                }
                else if (currentStep == 1){
                    // Arriving at step 1 keeps okButton disabled, matching goToPreviousStep, which
                    // never moves back from step 1.
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                    binding.okButton.setEnabled(false);
                }
                else
                {
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                    binding.okButton.setVisibility(View.VISIBLE);
                }
                if (currentStep != 0)
                {
                    updateStepUi(currentStep);
                    ((TextView)((PrimoAccessoActivity)getActivity()).findViewById(R.id.tvTitle)).setText("Primo accesso");
                }
                ((PrimoAccessoStep) steps.get(currentStep)).setUserData(userData);
                // render
                label = ((TitledStep) steps.get(currentStep)).getTitle();
                PageTracker.trackEvent("Caricamento step", "step", label);
                // onFragmentAttached runs right after commit, which Android applies
                // asynchronously, so the new step's view may not exist yet when it is called.
                fm = getParentFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.fragment_wizard_container, steps.get(currentStep));
                ft.commit();
                ((PrimoAccessoStep) steps.get(currentStep)).onFragmentAttached(this);
                // A new LayoutReadyListener is registered on each step change; it is given this
                // fragment and fires on the next global layout of the scroll view.
                binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
            }
        }
        else {
            fm = getParentFragmentManager();
            currentFragment = fm.findFragmentById(R.id.fragment_wizard_container);
            if (currentFragment instanceof PrimoAccessoStep && ((PrimoAccessoStep) currentFragment).validate()) {
                ((BaseAuthActivity) getActivity()).showProgress();
                // submit dei dati
                UserDataRequest request = new UserDataRequest();
                // Each PrimoAccessoStep, in list order, writes into the same request; entries of
                // other types are skipped. SubmitResponseCallback then handles the server's
                // answer.
                for (Fragment step : steps) {
                    if (step instanceof PrimoAccessoStep) {
                        ((PrimoAccessoStep) step).fillRequest(request);
                    }
                }
                session.primaryService.updateUserData(session.getBearerToken(), request)
                        .enqueue(new SubmitResponseCallback(this));
            }
        }
    }


    private void goToPreviousStep() {
        String label = "";
        androidx.fragment.app.FragmentTransaction ft;
        androidx.fragment.app.FragmentManager fm;
        // Back works only from step 2 onward, so the user never returns to step 0 this way. For
        // example, from step 2 it goes to 1, where updateStepUi disables okButton again.
        if (currentStep > 1) {
            currentStep = currentStep - 1;
            if (currentStep == 0)
            {
                binding.okButton.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
            }
            else {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.bodyLayout.setVisibility(View.VISIBLE);
                binding.okButton.setVisibility(View.VISIBLE);
                updateStepUi(currentStep);
            }
            // Moving back always brings the scroll view to the front and hides frameLayout.
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.frameLayout.setVisibility(View.GONE);
            // render
            label = ((TitledStep) steps.get(currentStep)).getTitle();
            PageTracker.trackEvent("Caricamento step", "step", label);
            fm = getParentFragmentManager();
            ft = fm.beginTransaction();
            ft.replace(R.id.fragment_wizard_container, steps.get(currentStep));
            ft.commit();
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        }
    }


    /**
     * Redraws progress for a step index. With five steps and step 2 it shows Step 2/4, sets the
     * bar weight to 0.2 × 2 = 0.4 and labels the forward button onboardint_avanti. At step 4 the
     * label becomes btn_salva, and okButton is enabled only from step 2 on.
     */
    public final void updateStepUi(int step) {
        binding.messageText.setText( "Step " + step + "/" + (steps.size() - 1));
        String contentDescription = "Step " + step + " di " + (steps.size() - 1);
        binding.messageText.setContentDescription(contentDescription);
        // bodyLayout must sit inside a LinearLayout, since its params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bodyLayout.getLayoutParams();
        params.weight = (float) (1.0 / steps.size()) * step;
        binding.bodyLayout.setLayoutParams(params);
        binding.cancelButton.setText(getString(step < steps.size() - 1 ? R.string.onboardint_avanti : R.string.btn_salva));
        binding.okButton.setEnabled(step > 1);
    }
}
