/*
 * Acts on the chatbot dialog's exit action only, dismissing the ChatbotAlertDialog given at
 * construction. The save and option callbacks are empty, so they leave the dialog open.
 */
package app.melbelor.appuntamento;

import app.chat.ui.ChatbotAlertDialog;
import app.chat.listener.ChatActionListener;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

public class DialogDismissListener implements ChatActionListener {
    public final ChatbotAlertDialog delegate;

    @Override
    public void onSaveChat() {
    }

    @Override
    public void onOptionSelected(int option) {
    }

    public DialogDismissListener(RipianificaRichiestaFragment ripianificaRichiestaFragment, ChatbotAlertDialog chatbotAlertDialog) {
        this.delegate = chatbotAlertDialog;
    }

    @Override
    public void onExitChat() {
        this.delegate.dismiss();
    }
}
