package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

/**
 * Close button for a ConfermaAccompagnatoreFragment dialog. It dismisses the dialog and then
 * performs the host activity's back action, with a_2.e(v) before the work and b_2.f in finally.
 */
public final class DismissAndExitListener implements View.OnClickListener {
    public final ConfermaAccompagnatoreFragment fragment;
    public final AlertDialog dialog;

    public DismissAndExitListener(ConfermaAccompagnatoreFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        a_2.e(v);
        try {
            dialog.dismiss();
            // The fragment must still be attached here, since getActivity returns null once it is
            // detached.
            fragment.getActivity().onBackPressed();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
