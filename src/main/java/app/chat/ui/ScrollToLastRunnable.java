/*
 * Runs after a delay set by HistoryLoadObserver when accessibility is enabled. It moves focus to
 * the first message of the batch just loaded and sends a focus accessibility event for that row.
 */
package app.chat.ui;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import java.util.List;

public final class ScrollToLastRunnable implements Runnable {
    public final ChatActivity activity;
    public final List messages;

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        List list = this.messages;

        // Move accessibility focus to the first of the newly added messages
        if (chatActivity.adapter.getItemCount()
                > 0) {
            // This is the position of the batch's first item. For example, 12 adapter items and a
            // list of 3 give position 9. A list longer than the adapter count makes the position
            // negative.
            int itemCount =
                    chatActivity.adapter.getItemCount()
                            - list.size();

            RecyclerView.ViewHolder viewHolderForAdapterPosition =
                    chatActivity.rvMessaggi.findViewHolderForAdapterPosition(itemCount);
            // The holder is null when that row is not currently laid out, and then nothing
            // changes.
            if (viewHolderForAdapterPosition != null) {
                // The button bar and action bar are hidden only around the focus request and
                // event, then shown again straight after.
                chatActivity.layoutButton.setVisibility(View.GONE);
                chatActivity.getSupportActionBar().hide();
                viewHolderForAdapterPosition.itemView.requestFocus();
                // The focus event announces the focused message.
                viewHolderForAdapterPosition.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                chatActivity.layoutButton.setVisibility(View.VISIBLE);
                chatActivity.getSupportActionBar().show();
            }
        }
    }

    public ScrollToLastRunnable(ChatActivity chatActivity, List list) {
        this.activity = chatActivity;
        this.messages = list;
    }
}
