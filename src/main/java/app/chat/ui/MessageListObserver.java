/*
 * Handles a list of ChatSurvey entries. Entries with a null or "false" chatId are ignored. A
 * "TypingStarted" entry shows the operator status, and any other entry is appended unless it
 * repeats the last item's chatId. When feedbackPending is set, the adapter is reset before each
 * entry, so the entry is added even to an empty list. scheduleOperatorTimeout is called after
 * every entry, or once for an empty list, and the progress indicator is hidden at the end.
 */
package app.chat.ui;

import android.view.View;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import app.chat.ui.adapter.DialogListAdapter;
import app.chat.model.ChatSurvey;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MessageListObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        List<ChatSurvey> list = (List) obj;
        if (!list.isEmpty()) {
            for (final ChatSurvey chatSurvey : list) {
                final String chatId = chatSurvey.chatId;
                if (chatId != null && !"false".equalsIgnoreCase(chatId)) {
                    // While surveyFlag is true, every valid entry disables input again.
                    if (chatActivity.surveyFlag) {
                        chatActivity.setInputEnabled(Boolean.FALSE);
                    }
                    if ("TypingStarted".equalsIgnoreCase(chatSurvey.chatId)) {
                        // With feedback pending, the list is cleared before the typing status is
                        // shown.
                        if (chatActivity.feedbackPending) {
                            chatActivity.adapter.resetItems();
                        }
                        chatActivity.statusOperatore.setVisibility(View.VISIBLE);
                    } else {
                        if (chatActivity.feedbackPending) {
                            chatActivity.adapter.resetItems();
                        }
                        // Entries are appended only when the adapter already holds at least one
                        // item, or when feedback is pending.
                        if (chatActivity.feedbackPending || chatActivity.adapter.getItemCount() > 0) {
                            final String incomingId = chatSurvey.chatId;
                            final DialogListAdapter adapter = chatActivity.adapter;
                            // lastItem is null only when the adapter is empty. By the enclosing
                            // test that implies feedbackPending is true, so the short-circuit
                            // below never dereferences it.
                            final ChatSurvey lastItem = adapter.getItemCount() > 0
                                    ? adapter.items.get(adapter.getItemCount() - 1) : null;

                            // Skip an entry repeating the last one, unless feedback is pending
                            if (chatActivity.feedbackPending
                                    || !incomingId.equalsIgnoreCase(lastItem.chatId)) {
                                chatActivity.statusOperatore.setVisibility(View.GONE);
                                chatActivity.adapter.items.add(chatSurvey);
                                chatActivity.rvMessaggi.scrollToPosition(chatActivity.adapter.getItemCount() - 1);
                                chatActivity.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs once per entry, ignored entries included.
                chatActivity.scheduleOperatorTimeout();
            }
        } else {
            chatActivity.scheduleOperatorTimeout();
        }

        this.activity.hideProgress();
    }

    public MessageListObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
