/*
 * Hides the progress indicator whenever a Boolean is emitted, and also clears the chat input field
 * when that value is true.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class ClearInputObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        Boolean clearText = (Boolean) obj;

        chatActivity.hideProgress();
        // A null emission throws NullPointerException on unboxing.
        if (clearText.booleanValue()) {
            chatActivity.textMessage.setText("");
        }
    }

    public ClearInputObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
