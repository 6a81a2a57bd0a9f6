/*
 * Sends the user from the reservation-confirm screen back to MainActivity when the bound view is
 * clicked. The click builds an intent with one string extra, GOTO=DALDETEC_HOME. It calls
 * finishSuper, then finishAffinity to close the activity and those below it in the task, and only
 * then starts MainActivity from that same activity. The call after the try sits in finally, so it
 * runs even if the body throws.
 */
package app.tellera.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.ui.tellera.ConfernaPostoActivity;

public final class ConfernaPostoHomeClickListener implements View.OnClickListener {
    public final ConfernaPostoActivity activity;
    public final Intent intent;

    public ConfernaPostoHomeClickListener(ConfernaPostoActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            Intent homeIntent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("GOTO", "DALDETEC_HOME");
            homeIntent.putExtras(bundle);
            activity.finishSuper();
            activity.finishAffinity();
            activity.startActivity(homeIntent);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
