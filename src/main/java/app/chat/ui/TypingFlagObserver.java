/*
 * Copies each emitted Boolean into feedbackPending, which makes MessageListObserver reset the
 * adapter and skip its duplicate check.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class TypingFlagObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {

        this.activity.feedbackPending = (Boolean) obj;
    }

    public TypingFlagObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
