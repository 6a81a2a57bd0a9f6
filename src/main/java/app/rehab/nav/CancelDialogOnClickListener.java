/*
 * Handles a click by cancelling the AlertDialog it was built with, with calls into a_2 and b_2
 * around the cancel.
 */
package app.rehab.nav;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

public final class CancelDialogOnClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogOnClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        // b_2.f receives the Clicked value on both the normal and the throwing path, and a
        // throwable from cancel is rethrown after that call.
        try {
            dialog.cancel();
            b_2.f(clickEvent);
            return;
        }
        catch (Throwable throwable) {
            b_2.f(clickEvent);
            throw throwable;
        }
    }
}
