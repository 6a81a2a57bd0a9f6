/*
 * Retry button for a NetworkErrorFragment dialog. It shows the host activity's progress, closes
 * the dialog and enqueues a copy of the failed call. The same callback is reused, so that callback
 * must hide progress when the new request completes.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import retrofit2.Call;
import retrofit2.Callback;

public class DialogRetryClickListener implements View.OnClickListener {
        public final NetworkErrorFragment fragment;
        public final AlertDialog dialog;
        public final Call call;
        public final Callback callback;

        public DialogRetryClickListener(NetworkErrorFragment fragment, AlertDialog dialog, Call call, Callback callback) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.call = call;
            this.callback = callback;
        }


        @Override
        public void onClick(View v) {
            a_2.e(v);
            try {
                ((BaseAuthActivity) fragment.getActivity()).showProgress();
                dialog.dismiss();
                // A Retrofit Call can run only once, so clone makes a fresh request with the same
                // parameters.
                call.clone().enqueue(callback);
            } finally {
                b_2.f(b_2.c_2.Clicked);
            }
        }
    }
