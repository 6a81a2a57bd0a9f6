/*
 * Dialog button handler that closes the dialog, then starts MainActivity from the fragment's
 * activity with a GOTO extra whose value is DALDETEC_RISPONDE. The fragment must still be attached
 * when the button is clicked, because both the intent and startActivity use its activity.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeFragment;

public class OpenRequestScreenClickListener implements View.OnClickListener {

    public final DaldetecRispondeFragment fragment;
    public final AlertDialog dialog;

    public OpenRequestScreenClickListener(DaldetecRispondeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // The dialog is dismissed before the launch, and the closing event call in finally
            // runs even if the launch throws.
            dialog.dismiss();
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("GOTO", "DALDETEC_RISPONDE");
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
