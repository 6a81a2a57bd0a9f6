/*
 * On click, asks the held DettaglioRichiestaActivity to fetch its detail through the static
 * fetchDettaglio, with calls before and after that take the view and a Clicked event.
 */
package app.main.core;

import android.view.View;

import it.daldetec.inailapp.DettaglioRichiestaActivity;

/**
 * Confirms the cancellation of the request shown in the DettaglioRichiestaActivity it holds.
 */
public final class AnnullaClickListener implements View.OnClickListener {
    public final DettaglioRichiestaActivity activity;

    public AnnullaClickListener(DettaglioRichiestaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DettaglioRichiestaActivity dettaglioRichiestaActivity = activity;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        // Runs with the clicked view before any work.
        e.d.a.b.a_2.e(view);
        try {
            DettaglioRichiestaActivity.fetchDettaglio(dettaglioRichiestaActivity);
            // The same call follows on success and, in the catch, before the throwable is
            // rethrown, so it runs once whichever way fetchDettaglio ends.
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
