package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep2Fragment;

/**
 * Shows the progress, closes the dialog and then passes the stored callback to the call.
 */
public final class Step2DismissAndNavigateClickListener implements View.OnClickListener {
    public final DaldetecRispondeStep2Fragment fragment;
    public final AlertDialog dialog;
    public final o.d_2 call;
    public final o.f_2 callback;

    @Override
    public final void onClick(View view) {
        DaldetecRispondeStep2Fragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        o.d_2 call = this.call;
        o.f_2 callback = this.callback;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // The progress is shown only when the host activity is a BaseAuthActivity; any other
            // host just skips it.
            if (fragment.getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
            }
            dialog.dismiss();
            // Comes last, after the UI updates, so the progress is already visible by then.
            call.z(callback);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step2DismissAndNavigateClickListener(DaldetecRispondeStep2Fragment fragment, AlertDialog dialog, o.d_2 call, o.f_2 callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.call = call;
        this.callback = callback;
    }
}
