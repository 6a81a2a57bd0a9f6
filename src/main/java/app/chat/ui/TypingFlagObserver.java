package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import b.q.s;

/**
 * Stores the pending-feedback flag read by the message-list handling and cleared on survey
 * dismissal.
 */
public final class TypingFlagObserver implements s {
    public final ChatActivity activity;

    @Override
    public final void a(Object obj) {

        this.activity.feedbackPending = (Boolean) obj;
    }

    public TypingFlagObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
