/*
 * Serves as the ChatActionListener of a survey ChatbotAlertDialog and reaches the chat activity
 * through the outer callbacks object. Confirm (onExitChat) dismisses the dialog, hides the chat
 * toolbar, shows the send-survey control and requests survey surveyId. Cancel (onSaveChat)
 * dismisses the dialog, disables that control, shows the toolbar, sets surveyDone and resumes the
 * chat. Both clear the message list and show progress before calling the view model with the
 * current conversationId.
 */
package app.chat.ui;

import android.view.View;

import it.daldetec.inailapp.ui.chat.ChatActivity;
import it.daldetec.inailapp.ui.chat.ChatActivity.ChatActivitySurveyCallbacks;

import app.chat.listener.ChatActionListener;

public class SurveyChatbotCallback implements ChatActionListener {

    public final ChatActivitySurveyCallbacks outer;

    public final ChatbotAlertDialog dialog;

    public final String surveyId;

    @Override
    public void onExitChat() {
        this.dialog.dismiss();
        this.outer.activity.chatToolbar.setVisibility(View.GONE);
        this.outer.activity.sendSurvey.setVisibility(View.VISIBLE);
        this.outer.activity.adapter.resetItems();
        this.outer.activity.showProgress();
        ChatActivity chatActivity = this.outer.activity;
        chatActivity.vm.requestSurvey(chatActivity.conversationId, this.surveyId);
    }

    @Override
    public void onSaveChat() {
        this.dialog.dismiss();
        this.outer.activity.sendSurvey.setEnabled(false);
        this.outer.activity.chatToolbar.setVisibility(View.VISIBLE);
        this.outer.activity.adapter.resetItems();
        this.outer.activity.surveyDone = true;
        this.outer.activity.showProgress();
        ChatActivity chatActivity = this.outer.activity;
        chatActivity.vm.resumeChat(chatActivity.conversationId, "chatbot:0:0");
    }

    /**
     * Option selections are ignored by this listener.
     */
    @Override
    public void onOptionSelected(int i) {}

    public SurveyChatbotCallback(
            ChatActivitySurveyCallbacks chatActivitySurveyCallbacks,
            ChatbotAlertDialog chatbotAlertDialog,
            String surveyId) {
        this.outer = chatActivitySurveyCallbacks;
        this.dialog = chatbotAlertDialog;
        this.surveyId = surveyId;
    }
}
