/*
 * Opens ChatActivity from the chat fragment when the view is clicked, with the launch wrapped in
 * ClickTracker and EventTracer calls. The enter call precedes the try block. The exit call runs
 * whether startActivity returns or throws, and any throwable is rethrown unchanged, so the tracer
 * never stays open after a failed launch.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.ui.chat.ChatActivity;
import it.daldetec.inailapp.ui.chat.ChatFragment;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

public final class OpenChatClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment chatFragment = this.fragment;
        EventTracer.ClickEvent clickEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.onClickEnter(view);
        try {
            chatFragment.startActivity(new Intent(chatFragment.getActivity(), ChatActivity.class));
            EventTracer.onExit(clickEvent);

        } catch (Throwable th) {
            EventTracer.onExit(clickEvent);
            throw th;
        }
    }

    public OpenChatClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
