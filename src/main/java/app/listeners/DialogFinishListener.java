/*
 * Click handler that dismisses an AlertDialog and then finishes the BaseAuthActivity that owns it,
 * with the usual a_2.e call before and b_2.f call after.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DialogFinishListener implements View.OnClickListener {
    public final BaseAuthActivity activity;
    public final AlertDialog dialog;

    public DialogFinishListener(BaseAuthActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // b_2.f is in finally, so it runs even if dismiss or finish throws.
        try {
            this.clicked(activity, dialog);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(BaseAuthActivity activity, AlertDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
