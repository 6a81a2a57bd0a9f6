/*
 * Shows the outcome of a feedback submission in a dialog. A true value gives a thank-you dialog
 * and false gives an error dialog, each with its own listener built from the fragment and that
 * dialog. The progress indicator is shown before the dialog and hidden once show has been called.
 */
package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import app.chat.ui.ChatbotAlertDialog;
import app.chat.listener.ChatActionListener;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

import java.util.Objects;

import app.listeners.BaseAuthActivity;

//observer
public final class FeedbackResultObserver implements Observer {

    public final DettaglioRichiestaFragment fragment;

    public FeedbackResultObserver(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DettaglioRichiestaFragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(fragment);
        ChatbotAlertDialog chatbotAlertDialog;
        ChatActionListener listener;
        if (bool) {
            chatbotAlertDialog = new ChatbotAlertDialog("Grazie per averci lasciato il tuo feedback!", "Grazie per il tuo tempo! Per noi la tua opinione è importante", "Prosegui", "");
            ((BaseAuthActivity) fragment.getActivity()).showProgress();
            listener = new DettaglioCallbackFeedbackListener(fragment, chatbotAlertDialog);
        } else {
            chatbotAlertDialog = new ChatbotAlertDialog("ERRORE DI SISTEMA", fragment.getString(R.string.error_text), fragment.getString(R.string.error_button), fragment.getString(R.string.error_button_KO));
            ((BaseAuthActivity) fragment.getActivity()).showProgress();
            listener = new DettaglioNoOpFeedbackListener(fragment, chatbotAlertDialog);
        }
        // The listener is set before show, so the dialog has it from the start.
        chatbotAlertDialog.chatbotListener = listener;
        chatbotAlertDialog.show(fragment.getChildFragmentManager(), "DialogFeedback");
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
    }
}
