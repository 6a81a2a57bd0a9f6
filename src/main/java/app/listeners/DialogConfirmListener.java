/*
 * Click handler that dismisses an AlertDialog and then calls clone on the retrofit Call it holds,
 * between a_2.e on the view and b_2.f on the Clicked event.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import retrofit2.Call;

public final class DialogConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Stored as a raw Call without a type argument. It must not be null, since clicked
     * dereferences it without a check.
     */
    public final Call callback;

    public DialogConfirmListener(AlertDialog dialog, Call callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        try {
            this.clicked(dialog, callback);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(AlertDialog dialog, Call callback) {
        dialog.dismiss();
        callback.clone();
    }
}
