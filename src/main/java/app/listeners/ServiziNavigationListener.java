/*
 * Click handler on the services screen that opens one of two CU list screens depending on the
 * user's service status, with the usual a_2.e and b_2.f calls around it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ElencoCUActivity;
import it.daldetec.inailapp.ElencoCUIngressoActivity;
import it.daldetec.inailapp.ServiziActivity;

public final class ServiziNavigationListener implements View.OnClickListener {
    public final ServiziActivity activity;

    public ServiziNavigationListener(ServiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // b_2.f is in finally, so it runs even if starting the activity throws.
        try {
            this.clicked(activity);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(ServiziActivity activity) {
        Intent intent;
        // A true result from isUserStrongNew opens ElencoCUActivity and false opens
        // ElencoCUIngressoActivity, both with no extras.
        if (activity.serviceStatus.isUserStrongNew()) {
            intent = new Intent(activity, ElencoCUActivity.class);
        } else {
            intent = new Intent(activity, ElencoCUIngressoActivity.class);
        }

        activity.startActivity(intent);
    }
}
