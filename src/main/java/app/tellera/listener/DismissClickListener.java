/*
 * Click handler that only dismisses the given dialog, leaving the screen and any pending request
 * untouched. a_2.e(v) runs before it and b_2.f in finally.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        a_2.e(v);
        try {
            dialog.dismiss();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
