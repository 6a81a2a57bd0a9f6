package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

/**
 * Dismisses the dialog given at construction whenever the bound view is clicked.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        EventTracer.ClickEvent clickEvent = EventTracer.ClickEvent.Clicked;
        // The click is reported to the tracker before handling; the event is closed even if handling throws.
        ClickTracker.enter(it);
        try {
            // A null dialog throws here; the finally block still exits the tracer event.
            this.dialog.dismiss();
        } finally {
            EventTracer.exit(clickEvent);
        }
    }

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
