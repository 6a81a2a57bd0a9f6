/*
 * Click handler on the request-detail screen that opens AggiungiInformazioniActivity and passes
 * the held activity's annullabile, requestId and caseNumber fields as Intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import it.daldetec.inailapp.DettaglioRichiestaActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.AggiungiInformazioniActivity;

import java.util.Objects;

public final class OpenAggiungiInformazioniClickListener implements View.OnClickListener {
    public final DettaglioRichiestaActivity activity;

    public OpenAggiungiInformazioniClickListener(DettaglioRichiestaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DettaglioRichiestaActivity dettaglioRichiestaActivity = activity;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            // A null activity throws NullPointerException here before any Intent is built, and the
            // catch still calls f before rethrowing.
            Objects.requireNonNull(dettaglioRichiestaActivity);
            Intent intent = new Intent(dettaglioRichiestaActivity, AggiungiInformazioniActivity.class);
            // The receiving activity must read these exact keys: "nuovo" carries annullabile, "id"
            // carries requestId and "nc" carries caseNumber. Renaming a key on only one side loses
            // that value.
            intent.putExtra("nuovo", dettaglioRichiestaActivity.annullabile);
            intent.putExtra("id", dettaglioRichiestaActivity.requestId);
            intent.putExtra("nc", dettaglioRichiestaActivity.caseNumber);
            dettaglioRichiestaActivity.startActivity(intent);
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
