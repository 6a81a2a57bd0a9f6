/*
 * Appends a batch of ChatSurvey entries to the chat and switches the activity into operator mode.
 * It then scrolls to the last item, refreshes the list, asks the view model to send for the
 * current conversation and hides the progress indicator.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import app.chat.model.ChatSurvey;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MessageAppendObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        List list = (List) obj;

        chatActivity.operatorMode = true;
        for (int i = 0; i < list.size(); i++) {
            final ChatSurvey chatSurvey = (ChatSurvey) list.get(i);
            chatActivity.adapter.items.add(chatSurvey);
            // botName ends as the chatId of the batch's last entry.
            chatActivity.botName = chatSurvey.chatId;
        }
        chatActivity.rvMessaggi.scrollToPosition(chatActivity.adapter.getItemCount() - 1);
        chatActivity.adapter.notifyDataSetChanged();
        // Called only after the adapter has been updated; it reads the conversationId stored on
        // the activity at this moment.
        chatActivity.vm.sendMessage(chatActivity.conversationId);
        chatActivity.hideProgress();
    }

    public MessageAppendObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
