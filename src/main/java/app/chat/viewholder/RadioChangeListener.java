/*
 * Forwards each radio selection in a chat survey to the view holder's listener as
 * trackOptionClick(checkedId, group).
 */
package app.chat.viewholder;

import android.widget.RadioGroup;

import it.daldetec.inailapp.ui.chat.ChatActivity.ChatActivitySurveyCallbacks;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ChatSurveyViewHolder viewHolder;

    /**
     * The cast assumes the holder's listener is a ChatActivitySurveyCallbacks; any other type
     * throws ClassCastException here.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ((ChatActivitySurveyCallbacks) viewHolder.listener).trackOptionClick(checkedId, group);
    }

    public RadioChangeListener(ChatSurveyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
