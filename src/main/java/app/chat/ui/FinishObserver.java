/*
 * Closes the chat screen when true is emitted: it hides the progress indicator first and then
 * finishes the activity. False does nothing.
 */
package app.chat.ui;

import app.listeners.BaseAuthActivity;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.chat.ChatActivity;

public final class FinishObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BaseAuthActivity baseAuthActivity = this.activity;
        Boolean finish = (Boolean) obj;

        // A null emission fails here on unboxing.
        if (finish) {
            baseAuthActivity.hideProgress();
            baseAuthActivity.finish();
        }
    }

    public FinishObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
