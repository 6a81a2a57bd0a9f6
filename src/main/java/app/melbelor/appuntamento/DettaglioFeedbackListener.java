/*
 * Presenter for the feedback dialog. Choosing an option sends it as feedback for the fragment's
 * idRichiesta and closes the dialog, saving only closes it, and exiting does nothing.
 */
package app.melbelor.appuntamento;

import app.network.api.CloudApiManager;
import app.appointments.FeedbackDialogFragment;
import app.appointments.dto.request.FeedbackBody;
import app.booking.BookingViewModel;
import app.booking.ResultCallback;
import app.chat.listener.ChatActionListener;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

import java.util.Objects;

public class DettaglioFeedbackListener implements ChatActionListener {
    public final DettaglioRichiestaFragment fragment;
    public final FeedbackDialogFragment dialog;

    public DettaglioFeedbackListener(DettaglioRichiestaFragment dettaglioRichiestaFragment, FeedbackDialogFragment feedbackDialogFragment) {
        this.fragment = dettaglioRichiestaFragment;
        this.dialog = feedbackDialogFragment;
    }

    @Override
    public void onExitChat() {
    }

    @Override
    public void onOptionSelected(int i) {
        Objects.requireNonNull(this.fragment);
        // The option index becomes the first FeedbackBody value as text, so option 4 is sent as
        // "4" together with the request id.
        FeedbackBody feedbackBody = new FeedbackBody(String.valueOf(i), this.fragment.idRichiesta);
        BookingViewModel bookingViewModel = this.fragment.viewModel;
        CloudApiManager apiRepository = bookingViewModel.apiRepository;
        // The request is enqueued with the Melbelor bearer token and its outcome goes to a
        // ResultCallback on the view model, while the dialog below is dismissed without waiting
        // for it.
        apiRepository.dwpsdService.sendFeedback(apiRepository.getMelbelorBearerToken(), feedbackBody).enqueue(new ResultCallback(bookingViewModel));
        this.dialog.dismiss();
    }

    @Override
    public void onSaveChat() {
        this.dialog.dismiss();
    }
}
