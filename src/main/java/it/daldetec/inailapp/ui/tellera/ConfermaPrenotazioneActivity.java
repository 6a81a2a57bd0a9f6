/*
 * Final confirmation screen. It takes the "codFisCut" extra from the launching intent, shows it in
 * the codice_coda text view, and gives the home link a GoHomeClickListener built with this
 * activity and that same intent.
 */
package it.daldetec.inailapp.ui.tellera;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.listeners.FullscreenActivity;
import app.tellera.listener.GoHomeClickListener;

import it.daldetec.inailapp.R;

public class ConfermaPrenotazioneActivity extends FullscreenActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView codiceCoda;
    public String fiscalCodeCut;
    public TextView tornaHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conferma_prenotazione;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ottiene l'intent che ha avviato l'activity
        Intent intent = getIntent();

        // Ottiene i dati associati all'intent
        if (intent.getExtras() != null) {
            fiscalCodeCut = intent.getStringExtra("codFisCut");
            intent.getStringExtra("via");
            intent.getStringExtra("contatto");
        }

        codiceCoda = (TextView) findViewById(R.id.codice_coda);
        tornaHome = (TextView) findViewById(R.id.torna_home);

        codiceCoda.setText(fiscalCodeCut);

        // Imposta il listener per il ritorno alla home
        tornaHome.setOnClickListener(new GoHomeClickListener(this, intent));

    }

}
