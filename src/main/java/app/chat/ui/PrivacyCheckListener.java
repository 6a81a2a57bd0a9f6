/*
 * Starts a chat once the privacy box is checked. It marks the chat started, clears and refreshes
 * the message list, hides the privacy container, asks the view model to initialise a conversation
 * and shows progress. Unchecking does nothing.
 */
package app.chat.ui;

import android.view.View;
import android.widget.CompoundButton;

import it.daldetec.inailapp.ui.chat.ChatActivity;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChatActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ChatActivity chatActivity = this.activity;
            chatActivity.chatStarted = true;
            chatActivity.adapter.resetItems();
            chatActivity.adapter.notifyDataSetChanged();
            chatActivity.privacyContainer.setVisibility(View.GONE);
            chatActivity.vm.initConversation();
            chatActivity.showProgress();
        }
    }

    public PrivacyCheckListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
