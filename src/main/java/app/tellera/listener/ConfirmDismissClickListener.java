/*
 * Retries a failed Retrofit request from a dialog button on SelezionaServizioActivity. A click
 * shows the activity's progress indicator, dismisses the dialog, and enqueues a clone of the
 * stored call with the stored callback, so that callback's onResponse or onFailure receives the
 * new result. A Retrofit call can be executed only once, which is why a clone is enqueued and not
 * the original.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import java.util.Objects;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final SelezionaServizioActivity activity;
    public final AlertDialog dialog;
    public final retrofit2.Call call;
    public final retrofit2.Callback callback;

    public ConfirmDismissClickListener(
            SelezionaServizioActivity activity, AlertDialog dialog, retrofit2.Call call, retrofit2.Callback callback
    ) {
        this.activity = activity;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // Throws NullPointerException when no activity was given, before the progress
            // indicator or the dialog is touched.
            Objects.requireNonNull(this.activity);
            this.activity.showProgress();
            this.dialog.dismiss();
            // Retry the same request with a fresh copy of the call
            this.call.clone().enqueue(this.callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
