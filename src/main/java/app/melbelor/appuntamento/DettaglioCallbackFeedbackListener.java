/*
 * Chat action listener tied to a detail fragment and a ChatbotAlertDialog. Exiting the chat shows
 * progress, reloads the request's detail through the fragment's view model using its idRichiesta,
 * and closes the dialog. Saving only closes the dialog, and option choices are ignored.
 */
package app.melbelor.appuntamento;

import app.listeners.BaseAuthActivity;
import app.chat.ui.ChatbotAlertDialog;
import app.chat.listener.ChatActionListener;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public class DettaglioCallbackFeedbackListener implements ChatActionListener {
    public final DettaglioRichiestaFragment fragment;
    public final ChatbotAlertDialog callback;

    public DettaglioCallbackFeedbackListener(DettaglioRichiestaFragment dettaglioRichiestaFragment, ChatbotAlertDialog chatbotAlertDialog) {
        this.fragment = dettaglioRichiestaFragment;
        this.callback = chatbotAlertDialog;
    }

    @Override
    public void onExitChat() {
        ((BaseAuthActivity) this.fragment.getActivity()).showProgress();
        // Progress is shown before loadDetail starts, and the dialog is dismissed last, after the
        // reload has been requested.
        DettaglioRichiestaFragment dettaglioRichiestaFragment = this.fragment;
        dettaglioRichiestaFragment.viewModel.loadDetail(dettaglioRichiestaFragment.idRichiesta);
        this.callback.dismiss();
    }

    @Override
    public void onOptionSelected(int i) {
    }

    @Override
    public void onSaveChat() {
        this.callback.dismiss();
    }
}
