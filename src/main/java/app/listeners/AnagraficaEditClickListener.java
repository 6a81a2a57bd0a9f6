/*
 * Click handler that opens AlbeDorActivity from the held AnagraficaUtenteActivity. The call is
 * wrapped in the same a_2.e and b_2.f bracketing as the other click listeners in this package.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.AnagraficaUtenteActivity;
import it.daldetec.inailapp.ui.albedor.activity.AlbeDorActivity;

public final class AnagraficaEditClickListener implements View.OnClickListener {
    public final AnagraficaUtenteActivity activity;

    public AnagraficaEditClickListener(AnagraficaUtenteActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);

        // b_2.f sits in finally, so it receives the Clicked event even if starting the activity
        // throws.
        try {
            this.clicked(v, this.activity);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(View view, AnagraficaUtenteActivity activity) {
        // An explicit intent with no extras, so AlbeDorActivity starts without any data from this
        // screen.
        Intent i = new Intent(activity, AlbeDorActivity.class);
        activity.startActivity(i);
    }
}
