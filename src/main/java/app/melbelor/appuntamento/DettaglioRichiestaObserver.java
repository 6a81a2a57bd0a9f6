/*
 * Fills the request-detail screen from each new AppointmentDetail and then hides progress. The
 * remote flag picks which of two row sets is visible, and later checks hide more. An old request,
 * or one whose status is Annullata, loses its action area. The expanded section shows only for a
 * Gestita request that has no feedback. The note is also kept on the fragment.
 */
package app.melbelor.appuntamento;

import android.view.View;

import androidx.lifecycle.Observer;

import app.appointments.model.AppointmentDetail;
import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class DettaglioRichiestaObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public DettaglioRichiestaObserver(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DettaglioRichiestaFragment fragment = this.fragment;
        AppointmentDetail detail = (AppointmentDetail) obj;
        fragment.binding.formMessage.setText(detail.title);
        fragment.binding.secondaryLabel.setText(detail.status);
        fragment.binding.tertiaryLabel.setText(detail.time);
        fragment.binding.dialogTitle.setText(detail.address);
        fragment.binding.includeOp.headerIcon.setText(detail.phone);
        fragment.binding.includeOp.headerText.setText(detail.name);
        // Remote and in-person details show mirror-image rows, and only the in-person branch
        // writes the note into toIcon.
        if (detail.remote) {
            fragment.binding.includeOp.bottomValue.setVisibility(View.GONE);
            fragment.binding.includeOp.bottomRow.setVisibility(View.VISIBLE);
            fragment.binding.primaryLabel.setVisibility(View.GONE);
            fragment.binding.closeBtn.setVisibility(View.VISIBLE);
            fragment.binding.nestedLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.includeOp.bottomValue.setVisibility(View.VISIBLE);
            fragment.binding.includeOp.bottomRow.setVisibility(View.GONE);
            fragment.binding.primaryLabel.setVisibility(View.VISIBLE);
            fragment.binding.closeBtn.setVisibility(View.GONE);
            fragment.binding.nestedLayout.setVisibility(View.GONE);
            fragment.binding.includeOp.toIcon.setText(detail.note);
        }
        // This runs after the remote branch and overrides it, so even a remote detail hides
        // nestedLayout and closeBtn when it is old or cancelled. The status comparison ignores
        // case.
        if (fragment.old || "Annullata".equalsIgnoreCase(detail.status)) {
            fragment.binding.dialogContainer.setVisibility(View.GONE);
            fragment.binding.nestedLayout.setVisibility(View.GONE);
            fragment.binding.closeBtn.setVisibility(View.GONE);
        }
        if ("Gestita".equalsIgnoreCase(detail.status) && detail.feedback == null) {
            fragment.binding.expandedSection.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.expandedSection.setVisibility(View.GONE);
        }
        // Without feedback, formBtn gets a DettaglioFeedbackClickListener bound to this fragment;
        // with feedback, no listener is set here.
        if (detail.feedback == null) {
            fragment.binding.formBtn.setOnClickListener(new DettaglioFeedbackClickListener(fragment));
        } else {
            fragment.binding.expandedSection.setVisibility(View.GONE);
        }
        fragment.note = detail.note;
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
    }
}
