/*
 * Close button for a NetworkErrorFragment dialog. It dismisses the dialog and then performs the
 * host activity's back action instead of retrying, with the click wrapped by a_2.e and b_2.f.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public class DismissAndBackListener implements View.OnClickListener {
        public final NetworkErrorFragment owner;
        public final AlertDialog dialog;

        public DismissAndBackListener(NetworkErrorFragment owner, AlertDialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            a_2.e(v);
            try {
                dialog.dismiss();
                // owner must still be attached, since getActivity returns null once the fragment
                // is detached.
                owner.getActivity().onBackPressed();
            } finally {
                b_2.f(b_2.c_2.Clicked);
            }
        }
    }
