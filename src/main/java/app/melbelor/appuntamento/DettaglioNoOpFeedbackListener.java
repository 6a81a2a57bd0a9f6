/*
 * Chat action listener that only closes its ChatbotAlertDialog, on exit or save, and ignores
 * option choices.
 */
package app.melbelor.appuntamento;

import app.chat.ui.ChatbotAlertDialog;
import app.chat.listener.ChatActionListener;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public class DettaglioNoOpFeedbackListener implements ChatActionListener {
    public final ChatbotAlertDialog callback;

    public DettaglioNoOpFeedbackListener(DettaglioRichiestaFragment dettaglioRichiestaFragment, ChatbotAlertDialog chatbotAlertDialog) {
        this.callback = chatbotAlertDialog;
    }

    @Override
    public void onExitChat() {
        this.callback.dismiss();
    }

    /**
     * Option indexes are ignored, so choosing one leaves the dialog open.
     */
    @Override
    public void onOptionSelected(int i) {
    }

    @Override
    public void onSaveChat() {
        this.callback.dismiss();
    }
}
