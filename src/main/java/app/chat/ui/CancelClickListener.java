package app.chat.ui;

import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

/**
 * Runs the dialog listener's cancel action between the click tracer's enter and exit calls.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ChatbotAlertDialog dialog;

    @Override
    public final void onClick(View view) {
        EventTracer.ClickEvent clickEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.onClickEnter(view);
        // The exit call runs on both paths, so the tracer is closed even when onSaveChat throws. The
        // throwable is then rethrown unchanged.
        try {
            this.dialog.chatbotListener.onSaveChat();
            EventTracer.onExit(clickEvent);

        } catch (Throwable th) {
            EventTracer.onExit(clickEvent);
            throw th;
        }
    }

    public CancelClickListener(ChatbotAlertDialog chatbotAlertDialog) {
        this.dialog = chatbotAlertDialog;
    }
}
