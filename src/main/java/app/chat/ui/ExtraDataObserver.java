package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import b.q.s;

import java.util.HashMap;

/**
 * Replaces the activity's map reference with the received one. The map is not copied.
 */
public final class ExtraDataObserver implements s {
    public final ChatActivity activity;

    @Override
    public final void a(Object obj) {
        this.activity.messagesByDay = (HashMap) obj;
    }

    public ExtraDataObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
