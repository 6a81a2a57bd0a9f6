/*
 * Dismisses the AlertDialog given to it. SedeCheckScannerCallback attaches it to the "Indietro"
 * text of its non-cancelable wrong-site dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import it.daldetec.inailapp.QRCodeScannerFragment;

public class DismissScannerDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissScannerDialogClickListener(QRCodeScannerFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // When dismiss throws, f still receives Clicked before the throwable propagates.
        try {
            dialog.dismiss();
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
