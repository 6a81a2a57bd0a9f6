package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;

/**
 * Shows the progress, closes the dialog and then passes the stored callback to the call.
 */
public final class TNavigateAndNotifyClickListener implements View.OnClickListener {
    public final ErrorDialogFragment fragment;
    public final AlertDialog dialog;
    public final o.d_2 call;
    public final o.f_2 callback;

    @Override
    public final void onClick(View view) {
        ErrorDialogFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        o.d_2 call = this.call;
        o.f_2 callback = this.callback;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // This is skipped when the host activity is not a BaseAuthActivity.
            if (fragment.getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
            }
            dialog.dismiss();
            // Runs last, after the dialog is gone.
            call.z(callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public TNavigateAndNotifyClickListener(ErrorDialogFragment fragment, AlertDialog dialog, o.d_2 call, o.f_2 callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }
}
