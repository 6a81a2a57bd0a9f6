/*
 * Click handler bound to one text row and its message. It records the click with ClickTracker, and
 * if the message has a primary action it hands all three actions to the row's listener. The trace
 * is closed in the finally block, whether or not that hand-off throws.
 */
package app.chat.viewholder;

import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.chat.model.ChatButtonAction;
import app.chat.model.ChatMessage;

import it.daldetec.inailapp.ui.chat.ChatActivity.ChatActivitySurveyCallbacks;

public final class ButtonClickListener implements View.OnClickListener {
    public final ChatTextViewHolder viewHolder;
    public final ChatMessage message;

    @Override
    public final void onClick(View v) {
        ChatTextViewHolder viewHolder = this.viewHolder;
        ChatMessage message = this.message;
        EventTracer.ClickEvent _method = EventTracer.ClickEvent.Clicked;
        ClickTracker.trackClick(v);
        try {
            ChatButtonAction primaryAction = message.primaryAction;
            // With no primary action the click is only traced and the listener is not cast;
            // otherwise the listener must implement ChatActivitySurveyCallbacks.
            if (primaryAction != null) {
                ((ChatActivitySurveyCallbacks) viewHolder.listener).openRispondeActivity(primaryAction, message.secondaryAction, message.tertiaryAction);
            }
        } finally {
            EventTracer.finish(_method);
        }
    }

    public ButtonClickListener(ChatTextViewHolder viewHolder, ChatMessage message) {
        this.viewHolder = viewHolder;
        this.message = message;
    }
}
