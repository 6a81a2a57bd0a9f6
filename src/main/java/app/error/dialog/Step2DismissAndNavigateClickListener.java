/*
 * Dialog button handler that shows the activity's progress indicator when the activity is a
 * BaseAuthActivity, closes the dialog, and enqueues the stored call with its callback. Nothing
 * here hides the progress again, so the callback has to do it.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep2Fragment;

public final class Step2DismissAndNavigateClickListener implements View.OnClickListener {
    public final DaldetecRispondeStep2Fragment fragment;
    public final AlertDialog dialog;
    public final retrofit2.Call call;
    public final retrofit2.Callback callback;

    @Override
    public final void onClick(View view) {
        DaldetecRispondeStep2Fragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        retrofit2.Call call = this.call;
        retrofit2.Callback callback = this.callback;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // Progress is shown before the dialog is dismissed.
            if (fragment.getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
            }
            dialog.dismiss();
            // The stored Call must not have been executed yet, because Retrofit throws
            // IllegalStateException on a second enqueue of the same Call.
            call.enqueue(callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step2DismissAndNavigateClickListener(DaldetecRispondeStep2Fragment fragment, AlertDialog dialog, retrofit2.Call call, retrofit2.Callback callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }
}
