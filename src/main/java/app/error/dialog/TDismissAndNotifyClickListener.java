/*
 * Dialog button handler for ErrorDialogFragment. It closes the dialog, shows the activity's
 * progress indicator when the activity is a BaseAuthActivity, and enqueues the stored call with
 * its callback.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;

public final class TDismissAndNotifyClickListener implements View.OnClickListener {
    public final ErrorDialogFragment fragment;
    public final AlertDialog dialog;
    public final retrofit2.Call call;
    public final retrofit2.Callback callback;

    @Override
    public final void onClick(View view) {
        ErrorDialogFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        retrofit2.Call call = this.call;
        retrofit2.Callback callback = this.callback;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // Here the dialog is dismissed before progress is shown, the reverse of
            // Step2DismissAndNavigateClickListener.
            dialog.dismiss();
            if (fragment.getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
            }
            // The Call must not have been executed yet, because Retrofit throws
            // IllegalStateException when the same Call is enqueued twice.
            call.enqueue(callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public TDismissAndNotifyClickListener(ErrorDialogFragment fragment, AlertDialog dialog, retrofit2.Call call, retrofit2.Callback callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }
}
