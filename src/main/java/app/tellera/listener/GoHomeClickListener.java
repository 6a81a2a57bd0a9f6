/*
 * Click handler that returns from a ConfermaPrenotazioneActivity to MainActivity, finishing the
 * current activities on the way, between a_2.e(v) and b_2.f in finally.
 */
package app.tellera.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.ui.tellera.ConfermaPrenotazioneActivity;

public final class GoHomeClickListener implements View.OnClickListener {
    public final ConfermaPrenotazioneActivity activity;
    public final Intent intent;

    public GoHomeClickListener(ConfermaPrenotazioneActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        a_2.e(v);
        try {
            Intent homeIntent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            // MainActivity is told where to go through the GOTO string extra.
            bundle.putString("GOTO", "DALDETEC_HOME");
            homeIntent.putExtras(bundle);
            activity.finishSuper();
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity. startActivity is then called on the finishing activity, which Android
            // permits.
            activity.finishAffinity();
            activity.startActivity(homeIntent);
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
