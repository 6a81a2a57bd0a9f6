/*
 * Dialog button handler that closes the dialog and then calls the fragment's sendRequest.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeFragment;

public class RefreshRequestClickListener implements View.OnClickListener {
    public final DaldetecRispondeFragment fragment;
    public final AlertDialog dialog;

    public RefreshRequestClickListener(DaldetecRispondeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // The closing event call in finally runs even if sendRequest throws.
            dialog.dismiss();
            fragment.sendRequest();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
