/*
 * Click handler that dismisses the AlertDialog it was built with.
 */
package app.melbelor.appuntamento;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.b_2;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // b_2.f receives the click event whether dismiss returns or throws, and the throwable is
        // rethrown.
        try {
            alertDialog.dismiss();
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
