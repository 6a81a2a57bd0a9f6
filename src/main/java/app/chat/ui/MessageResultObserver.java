/*
 * Shows an alert dialog on the activity for each StringTriple emitted. Its code, title and detail
 * are passed unchanged to showAlertDialog, which ChatActivity inherits from BaseAuthActivity.
 */
package app.chat.ui;

import app.listeners.BaseAuthActivity;
import app.listeners.StringTriple;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.chat.ChatActivity;

public final class MessageResultObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BaseAuthActivity baseAuthActivity = this.activity;
        StringTriple stringTriple = (StringTriple) obj;
        baseAuthActivity.showAlertDialog(stringTriple.code, stringTriple.title, stringTriple.detail);
    }

    public MessageResultObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
