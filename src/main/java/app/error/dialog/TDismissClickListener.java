/*
 * Click handler whose only action is to dismiss its dialog. The finally block still runs the
 * closing event call if dismiss throws.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

public final class TDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            dialog.dismiss();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public TDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
