/*
 * Shows the final privacy-consent step, whose text links can be tapped. The finish button hands
 * control to the parent's sendRequest. The back button moves the parent wizard one step back: it
 * lowers stepIndex, updates the step title, shows the scrollable area, logs the step label, swaps
 * the previous step fragment into the wizard container and shrinks the progress bar.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.error.dialog.Labeled;

import app.util.PageTracker;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep4Fragment extends Fragment implements Labeled {


    public DaldetecRispondeFragment parentFragment;

    public DaldetecRispondeStep4Fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.inailrisponde_step_4, container, false);
        ButterKnife.bind(this,view);

        TextView gdpr = view.findViewById(R.id.gdpr);
        // LinkMovementMethod lets the user tap links inside the consent text.
        gdpr.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public String getLabel() {
        return "step5-gdpr";
    }

    @OnClick(R.id.btn_fine)
    public void fine(){
        this.parentFragment.sendRequest();
    }

    @OnClick(R.id.btn_indietro)
    public void indietrostep(){
        // The index is lowered first, so the title, the tracking label and the fragment swap all
        // use the previous step. For example, index 4 becomes 3 and steps.get(3) is shown.
        this.parentFragment.stepIndex--;
        // Aggiorniamo il dato nella progressbar
        String newTitle = this.parentFragment.stepLabel(this.parentFragment.stepIndex);
        ((TextView)this.parentFragment.getView().findViewById(R.id.currentStep)).setText(newTitle);
        this.parentFragment.getView().findViewById(R.id.scrollabile).setVisibility(View.VISIBLE);
        this.parentFragment.getView().findViewById(R.id.fragment_wizard_container_full).setVisibility(View.GONE);
        // Tracking
        PageTracker.trackEvent("Caricamento step","step",((Labeled) this.parentFragment.steps.get(this.parentFragment.stepIndex)).getLabel());

        FragmentManager parentFragmentManager = this.parentFragment.getParentFragmentManager();

        FragmentTransaction transaction = parentFragmentManager.beginTransaction();

        transaction.replace(R.id.fragment_wizard_container, this.parentFragment.steps.get(this.parentFragment.stepIndex));

        transaction.commit();

        // Aggiorniamo la progress
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.parentFragment.progressBar.getLayoutParams();

        // Each step back lowers the progress bar's layout weight by 0.2; for example, 1.0 becomes
        // 0.8.
        params.weight = params.weight - 0.2f;

        this.parentFragment.progressBar.setLayoutParams(params);

    }
}
