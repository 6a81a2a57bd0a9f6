/*
 * Loads a list of ChatSurvey history entries into the chat adapter, scrolls to the newest, and
 * hides the operator status and the progress indicator. When accessibility is enabled, it
 * schedules ScrollToLastRunnable one second later to move focus to the first new message.
 * Otherwise it shows the action bar.
 */
package app.chat.ui;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import app.chat.model.ChatSurvey;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryLoadObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        List list = (List) obj;

        int index = 0;
        while (index < list.size()) {
            ChatSurvey chatSurvey = (ChatSurvey) list.get(index);
            chatActivity.adapter.items.add(chatSurvey);
            // botName ends as the chatId of the list's last entry; an empty list leaves it
            // unchanged.
            chatActivity.botName = chatSurvey.chatId;
            index++;
        }
        // The guard avoids scrolling to position -1 when the adapter holds no items.
        if (chatActivity.adapter.getItemCount() > 0) {
            chatActivity.rvMessaggi.scrollToPosition(chatActivity.adapter.getItemCount() - 1);
        }
        chatActivity.adapter.notifyDataSetChanged();
        chatActivity.statusOperatore.setVisibility(View.GONE);
        chatActivity.hideProgress();

        if (((AccessibilityManager) chatActivity.getSystemService("accessibility")).isEnabled()) {
            // The delay gives the list time to lay out the new rows before the runnable looks up
            // their view holders.
            chatActivity.rvMessaggi.postDelayed(new ScrollToLastRunnable(chatActivity, list), 1000L);
        } else {
            chatActivity.getSupportActionBar().show();
        }
    }

    public HistoryLoadObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
