/*
 * Replaces the activity's messagesByDay with each HashMap the observed LiveData emits. The
 * reference is stored as is, so it is the same map object.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class ExtraDataObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        this.activity.messagesByDay = (HashMap) obj;
    }

    public ExtraDataObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
