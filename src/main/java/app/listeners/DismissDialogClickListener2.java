/*
 * Click handler that dismisses the AlertDialog passed to its constructor.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import it.daldetec.inailapp.DettaglioPraticaActivity;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = dialog;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // If dismiss throws, the catch still hands Clicked to e.d.a.b.b_2.f and then rethrows the
        // same throwable.
        try {
            alertDialog.dismiss();
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
