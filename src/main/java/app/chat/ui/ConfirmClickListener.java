package app.chat.ui;

import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

/**
 * Runs the dialog listener's confirm action between the click tracer's enter and exit calls.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ChatbotAlertDialog dialog;

    @Override
    public final void onClick(View view) {
        EventTracer.ClickEvent clickEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.onClickEnter(view);
        // The exit call runs on both paths, so the tracer is closed even when onExitChat throws.
        // The throwable is then rethrown unchanged.
        try {
            this.dialog.chatbotListener.onExitChat();
            EventTracer.onExit(clickEvent);

        } catch (Throwable th) {
            EventTracer.onExit(clickEvent);
            throw th;
        }
    }

    public ConfirmClickListener(ChatbotAlertDialog chatbotAlertDialog) {
        this.dialog = chatbotAlertDialog;
    }
}
