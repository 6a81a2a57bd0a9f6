package app.chat.ui;

import app.listeners.BaseAuthActivity;

import b.q.s;

import it.daldetec.inailapp.ui.chat.ChatActivity;

/**
 * On true, hides progress and then closes the activity.
 */
public final class FinishObserver implements s {
    public final ChatActivity activity;

    @Override
    public final void a(Object obj) {
        BaseAuthActivity baseAuthActivity = this.activity;
        Boolean finish = (Boolean) obj;
        int i = ChatActivity.DEFAULT_REQUEST;

        // Unboxing a null value here throws NullPointerException.
        if (finish) {
            baseAuthActivity.hideProgress();
            baseAuthActivity.finish();
        }
    }

    public FinishObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
