package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import app.appointments.model.AppointmentDetail;
import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

/**
 * Fills the detail screen from an AppointmentDetail and decides which actions are shown.
 */
public final class DettaglioRichiestaObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public DettaglioRichiestaObserver(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DettaglioRichiestaFragment fragment = this.fragment;
        AppointmentDetail detail = (AppointmentDetail) obj;
        fragment.binding.titleText.setText(detail.title);
        fragment.binding.statusText.setText(detail.status);
        fragment.binding.timeText.setText(detail.time);
        fragment.binding.addressText.setText(detail.address);
        fragment.binding.contact.phoneText.setText(detail.phone);
        fragment.binding.contact.nameText.setText(detail.name);
        // The remote and in-person branches set opposite visibility on the two contact blocks, the
        // in-person group and the join and cancel buttons. Only the in-person branch writes the
        // note text.
        if (detail.remote) {
            fragment.binding.contact.inPersonContact.setVisibility(8);
            fragment.binding.contact.remoteContact.setVisibility(0);
            fragment.binding.inPersonGroup.setVisibility(8);
            fragment.binding.joinButton.setVisibility(0);
            fragment.binding.cancelButton.setVisibility(0);
        } else {
            fragment.binding.contact.inPersonContact.setVisibility(0);
            fragment.binding.contact.remoteContact.setVisibility(8);
            fragment.binding.inPersonGroup.setVisibility(0);
            fragment.binding.joinButton.setVisibility(8);
            fragment.binding.cancelButton.setVisibility(8);
            fragment.binding.contact.noteText.setText(detail.note);
        }
        // This runs after the branch, so an old or "Annullata" appointment hides the actions,
        // cancel and join whatever the mode set.
        if (fragment.old || "Annullata".equalsIgnoreCase(detail.status)) {
            fragment.binding.actionsGroup.setVisibility(8);
            fragment.binding.cancelButton.setVisibility(8);
            fragment.binding.joinButton.setVisibility(8);
        }
        // Reschedule is offered only for status "Gestita", compared ignoring case, and only when
        // there is no feedback yet.
        if ("Gestita".equalsIgnoreCase(detail.status) && detail.feedback == null) {
            fragment.binding.rescheduleButton.setVisibility(0);
        } else {
            fragment.binding.rescheduleButton.setVisibility(8);
        }
        // The feedback listener is attached only when feedback is null. Otherwise the button keeps
        // whatever listener it already had.
        if (detail.feedback == null) {
            fragment.binding.feedbackButton.setOnClickListener(new DettaglioFeedbackClickListener(fragment));
        } else {
            fragment.binding.rescheduleButton.setVisibility(8);
        }
        // The note is stored for both modes, although only the in-person branch displays it.
        fragment.note = detail.note;
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
    }
}
