/*
 * When true is emitted, clears feedbackPending and asks the view model to reopen the chat for the
 * current conversationId with the fixed "operatore:0:0" value. False leaves state unchanged.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class SurveyDismissObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        Boolean bool = (Boolean) obj;

        // A null emission throws NullPointerException on unboxing.
        if (bool) {
            chatActivity.feedbackPending = false;
            chatActivity.vm.reopenChat(chatActivity.conversationId, "operatore:0:0");
        }
    }

    public SurveyDismissObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
