/*
 * Runs a booking wizard whose pages are swapped into one container through the parent fragment
 * manager. The forward button validates the current page and either moves to the calendar page,
 * built from the slot chosen on the first page, or, on the last page, lets every page fill one
 * request object. That object is then posted with the view model's repository, and the reply goes
 * to DetailCallback. The back button returns to the first page and reuses its existing instance.
 * step and steps are the shared state, and every transaction and lookup uses the same container
 * id.
 */
package it.daldetec.inailapp.ui.sportellodigitale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import app.util.PageTracker;

import app.listeners.BaseAuthActivity;
import app.core.main.databinding.ProgressBinding;
import app.network.api.CloudApiManager;

import app.melbelor.appuntamento.AppointmentResultObserver;
import app.melbelor.appuntamento.AppointmentStep2Fragment;
import app.melbelor.appuntamento.PrendiAppuntamentoStep1Fragment;
import app.melbelor.appuntamento.RequestView;
import app.melbelor.appuntamento.RichiestaOpenObserver;
import app.melbelor.appuntamento.ScrollToTopListener;
import app.appointments.dto.request.RequestWrapper;
import app.appointments.dto.response.RequestDto;
import app.booking.DetailCallback;
import app.booking.MelbelorViewModel;

import it.daldetec.inailapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-step booking wizard. step indexes steps, which starts with only the first page. The calendar
 * page is rebuilt whenever advance moves step to 1.
 */
public class PrendiAppuntamentoFragment extends Fragment {

    /**
     * By the checks in advance and goBack, step is only ever 0 or 1: advance increments only from
     * 0 and goBack decrements only above 0.
     */
    public int step = 0;
    public final List<Fragment> steps = new ArrayList<>();
    public ProgressBinding binding;
    public MelbelorViewModel viewModel;
    /**
     * Set during submission to the request's email as read after the last page has filled it.
     */
    public String riepilogo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_prendi_appuntamento, container, false);
        LinearLayout bottoniNavigazione = findRequiredView(root, R.id.bottoni_navigazione);
        Button btnAvanti = findRequiredView(root, R.id.btn_avanti);
        Button btnIndietro = findRequiredView(root, R.id.btn_indietro);
        ProgressBar fragmentProgressBar = findRequiredView(root, R.id.fragmentProgressBar);
        FrameLayout wizardContainer = findRequiredView(root, R.id.fragment_wizard_container);
        FrameLayout wizardContainerFull = findRequiredView(root, R.id.fragment_wizard_container_full);
        ScrollView scrollabile = findRequiredView(root, R.id.scrollabile);
        binding = new ProgressBinding((LinearLayout) root, bottoniNavigazione, btnAvanti, btnIndietro,
                fragmentProgressBar, wizardContainer, wizardContainerFull, scrollabile);

        // Logs a page-load event tagged with this class's fully qualified name.
        PageTracker.trackEvent("Caricamento pagina",
                "pagina",
                this.getClass().getName());

        CloudApiManager.getInstance(getContext());
        viewModel = new MelbelorViewModel(getActivity().getApplication(), getActivity());
        // Both observers receive this fragment, so they can reach step, steps and binding.
        viewModel.detailText.observe(getViewLifecycleOwner(), new RichiestaOpenObserver(this));
        viewModel.dialogState.observe(getViewLifecycleOwner(), new AppointmentResultObserver(this));

        steps.add(new PrendiAppuntamentoStep1Fragment(binding.linearLayout));
        FragmentManager fragmentManager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // step is 0 here, so this shows the first page; advance and goBack later query this same
        // container id.
        fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(step));
        fragmentTransaction.commit();

        // negativeButton moves forward and okButton moves back, so back is hidden on the first page.
        binding.okButton.setVisibility(View.GONE);
        binding.negativeButton.setOnClickListener(this::onNextClick);
        binding.okButton.setOnClickListener(this::onBackClick);
        return binding.contentArea;
    }

    void onNextClick(View v) {
        // The finally block runs the closing call even when advance throws, such as on the
        // BaseAuthActivity cast.
        a_2.e(v);
        try {
            advance();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void advance() {

        // With step at 0 this branch advances; once step is 1, every forward press takes the else
        // branch and submits.
        if (step < steps.size() && step != 1) {
            Fragment current = getParentFragmentManager().findFragmentById(R.id.fragment_wizard_container);
            // A page that is not a RequestView, or that fails isValid, leaves everything
            // unchanged, and this method shows no message.
            if (current instanceof RequestView) {
                if (((RequestView) current).isValid()) {
                    step++;
                    if (step == 1) {
                        // Drops any calendar page left from an earlier visit so the slot chosen
                        // now is used: after going back, steps holds 2 pages, clearing from index
                        // 1 leaves 1, and the add restores 2.
                        steps.subList(step, steps.size()).clear();
                        // The slot is taken from steps.get(0), the first page, cast to
                        // RequestView.
                        steps.add(new AppointmentStep2Fragment(((RequestView) steps.get(step - 1)).getSlot(), binding.linearLayout));
                    }
                    binding.okButton.setVisibility(View.VISIBLE);
                    binding.negativeButton.setText("Invia richiesta");
                    binding.linearLayout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(step));
                    fragmentTransaction.commit();
                    // A new global-layout listener receiving this fragment is attached on each
                    // page change, after the replace is committed.
                    binding.titleBar.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ScrollToTopListener(this));
                }
            }
        } else {
            Fragment current = getParentFragmentManager().findFragmentById(R.id.fragment_wizard_container);
            if (current instanceof RequestView) {
                // Submission needs the last page to validate; then each RequestView in steps, in
                // list order, writes its part into one RequestDto.
                if (((RequestView) current).isValid()) {
                    ((BaseAuthActivity) getActivity()).showProgress();
                    RequestDto richiesta = new RequestDto();
                    for (Fragment f : steps) {
                        if (f instanceof RequestView) {
                            ((RequestView) f).setRequest(richiesta);
                            // Runs once per page, so the email read after the last page wins; the
                            // visibility changes repeat but end in the same state.
                            riepilogo = richiesta.getEmail();
                            binding.scrollView.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                    RequestWrapper wrapper = new RequestWrapper(richiesta);
                    CloudApiManager api = viewModel.repository;
                    // The wrapped request is sent with a bearer token read at this moment, and the
                    // reply goes to DetailCallback on the view model.
                    api.dwpsdService.insertRequest(api.getMelbelorBearerToken(), wrapper).enqueue(new DetailCallback(viewModel));
                }
            }
        }
    }

    void onBackClick(View v) {
        // Same bracketing around goBack.
        a_2.e(v);
        try {
            goBack();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void goBack() {

        // On the first page this does nothing.
        if (step > 0) {
            step--;
            binding.okButton.setVisibility(View.GONE);
            binding.negativeButton.setText("Prosegui");
            // Re-enabled unconditionally, whatever state the forward button was left in.
            binding.negativeButton.setEnabled(true);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
            FragmentManager fragmentManager = getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // steps.get(0) is the same first-page instance created in onCreateView, so the first
            // page is not recreated.
            fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(step));
            fragmentTransaction.commit();
            binding.titleBar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ScrollToTopListener(this));
        }
    }

    // Looks up a child view and fails with the missing view's resource name when it is absent.
    private static <T extends View> T findRequiredView(View parent, int id) {
        // T is inferred from the assignment, so a mismatched view type throws ClassCastException
        // at the call site.
        T found = parent.findViewById(id);
        if (found == null) {
            // The resource name makes the error show which id the inflated layout lacks.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
