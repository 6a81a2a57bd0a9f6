/*
 * When run, asks the activity's view model to send for its conversationId. The id is read at run
 * time, not when the runnable is created.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

public final class SendPendingRunnable implements Runnable {
    public final ChatActivity activity;

    @Override
    public final void run() {

        final ChatActivity chatActivity = this.activity;
        chatActivity.vm.sendMessage(chatActivity.conversationId);
    }

    public SendPendingRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
