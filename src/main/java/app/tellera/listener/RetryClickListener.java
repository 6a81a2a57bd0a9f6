/*
 * Retry handler for dialogs opened by ConfermaAccompagnatoreFragment. It holds the fragment,
 * dialog, failed call and callback given to its constructor, and wraps each click between a_2.e(v)
 * and b_2.f in finally.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retry button of an error dialog. It closes the dialog, shows progress, then runs call.clone().enqueue
 * with the same callback.
 */
public final class RetryClickListener implements View.OnClickListener {
        public final ConfermaAccompagnatoreFragment fragment;
        public final AlertDialog dialog;
        public final Call call;
        public final Callback callback;

        public RetryClickListener(ConfermaAccompagnatoreFragment fragment, AlertDialog dialog, Call call, Callback callback) {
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
                // clone is required because a Retrofit Call can be enqueued only once, and the
                // original has already run.
                call.clone().enqueue(callback);
            } finally {
                b_2.f(b_2.c_2.Clicked);
            }
        }
    }
