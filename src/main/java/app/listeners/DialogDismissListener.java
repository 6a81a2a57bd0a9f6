/*
 * Click handler whose only effect, besides passing the view to a_2.e and the Clicked event to
 * b_2.f, is to dismiss the held AlertDialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // finally makes sure b_2.f runs even if dismiss throws.
        try {
            this.clicked(dialog);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(AlertDialog dialog) {
        dialog.dismiss();
    }
}
