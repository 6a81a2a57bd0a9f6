package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import b.q.s;

/**
 * Stores the flag that makes message handling disable text input.
 */
public final class InputEnabledObserver implements s {
    public final ChatActivity activity;

    @Override
    public final void a(Object obj) {
        this.activity.surveyFlag = (Boolean) obj;
    }

    public InputEnabledObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
