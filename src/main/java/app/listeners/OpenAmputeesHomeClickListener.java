/*
 * Starts RiabilitazioneAmputatiHomeActivity from the held ServiziActivity when a view is clicked,
 * with the launch bracketed by tracker calls.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import it.daldetec.inailapp.ServiziActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

public final class OpenAmputeesHomeClickListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the Intent and as the caller of startActivity, so a null
     * value makes every click fail.
     */
    public final ServiziActivity activity;

    @Override
    public final void onClick(View it) {
        EventTracer.ClickEvent clickEvent = EventTracer.ClickEvent.Clicked;
        // The click is reported to the tracker before handling; the event is closed even if handling throws.
        ClickTracker.enter(it);
        try {
            // An explicit Intent names the target class directly, so no action-based resolution is
            // involved.
            this.activity.startActivity(new Intent(this.activity, RiabilitazioneAmputatiHomeActivity.class));
        } finally {
            EventTracer.exit(clickEvent);
        }
    }

    public OpenAmputeesHomeClickListener(ServiziActivity activity) {
        this.activity = activity;
    }
}
