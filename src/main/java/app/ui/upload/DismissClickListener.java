/*
 * Click listener that dismisses the AlertDialog given at construction.
 */
package app.ui.upload;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The view goes to e.d.a.b.a_2.e first; b_2.f then gets the Clicked event whether dismiss
     * returns or throws, and a throw is rethrown after it.
     */
    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            dialog.dismiss();
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable t) {
            e.d.a.b.b_2.f(clickEvent);
            throw t;
        }
    }
}
