/*
 * When true is emitted, shows progress and asks the view model to start the survey for the
 * activity's current conversationId. False does nothing.
 */
package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.lifecycle.Observer;

public final class StartSurveyObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        Boolean bool = (Boolean) obj;

        // A null emission throws NullPointerException on unboxing.
        if (bool) {
            chatActivity.showProgress();
            chatActivity.vm.startSurvey(chatActivity.conversationId);
        }
    }

    public StartSurveyObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
