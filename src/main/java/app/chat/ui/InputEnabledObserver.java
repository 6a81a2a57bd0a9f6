/*
 * Copies each emitted Boolean into surveyFlag, which MessageListObserver checks so that it
 * disables input when a chat entry arrives.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class InputEnabledObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        this.activity.surveyFlag = (Boolean) obj;
    }

    public InputEnabledObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
