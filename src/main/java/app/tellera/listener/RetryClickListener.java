package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

import o.d_2;
import o.f_2;

/**
 * Retry button of an error dialog. It closes the dialog, shows progress, then runs call.l_4().z
 * with the same callback.
 */
public final class RetryClickListener implements View.OnClickListener {
        public final ConfermaAccompagnatoreFragment fragment;
        public final AlertDialog dialog;
        public final d_2 call;
        public final f_2 callback;

        public RetryClickListener(ConfermaAccompagnatoreFragment fragment, AlertDialog dialog, d_2 call, f_2 callback) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.call = call;
            this.callback = callback;
        }

        @Override
        public final void onClick(View v) {
            a_2.e(v);
            try {
                dialog.dismiss();
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
                call.l_4().z(callback);
            } finally {
                b_2.f(b_2.c_2.Clicked);
            }
        }
    }
