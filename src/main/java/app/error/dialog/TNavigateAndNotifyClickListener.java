/*
 * Dialog button handler for ErrorDialogFragment. It shows the activity's progress indicator when
 * the activity is a BaseAuthActivity, closes the dialog, and enqueues the stored call with its
 * callback.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;

public final class TNavigateAndNotifyClickListener implements View.OnClickListener {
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
            // Progress is shown before the dialog is dismissed, the reverse of
            // TDismissAndNotifyClickListener.
            if (fragment.getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
            }
            dialog.dismiss();
            // The Call must not have run before. Nothing here hides the progress indicator, so the
            // callback has to hide it.
            call.enqueue(callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public TNavigateAndNotifyClickListener(ErrorDialogFragment fragment, AlertDialog dialog, retrofit2.Call call, retrofit2.Callback callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }
}
