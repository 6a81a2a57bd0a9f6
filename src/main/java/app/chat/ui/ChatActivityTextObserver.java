/*
 * Stores each string emitted by the observed LiveData in the activity's conversationId field,
 * which the send and survey calls later read.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class ChatActivityTextObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {

        this.activity.conversationId = (String) obj;
    }

    public ChatActivityTextObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
