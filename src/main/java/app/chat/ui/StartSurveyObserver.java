package app.chat.ui;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import b.q.s;

/**
 * On true, shows progress and requests the survey for the current conversation id.
 */
public final class StartSurveyObserver implements s {
    public final ChatActivity activity;

    @Override
    public final void a(Object obj) {
        ChatActivity chatActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int i = ChatActivity.DEFAULT_REQUEST;

        // Unboxing a null value here throws NullPointerException.
        if (bool) {
            chatActivity.showProgress();
            chatActivity.viewModel.startSurvey(chatActivity.conversationId);
        }
    }

    public StartSurveyObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
