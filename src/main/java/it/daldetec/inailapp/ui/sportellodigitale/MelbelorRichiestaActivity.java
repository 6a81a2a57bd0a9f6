/*
 * Shows the outcome of a request on a full-screen page with no Up arrow. With an "id" extra it
 * shows a fixed confirmation text that includes the ID. Otherwise it shows the "title" and
 * "message" extras and hides the warning box and the new-request button. Its two navigation
 * methods return to MainActivity with a GOTO extra that names the destination.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.FullscreenActivity;

import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;

public class MelbelorRichiestaActivity extends FullscreenActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_richiesta_melbelor;
    }

    /**
     * Returns to MainActivity with GOTO=DALDETEC_HOME; finishAffinity closes this activity and those
     * below it in the task, so Back cannot return here.
     */
    @OnClick()
    public void gotohome() {
        Intent intent = new Intent(MelbelorRichiestaActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("GOTO", "DALDETEC_HOME");
        intent.putExtras(bundle);
        startActivity(intent);
        finishAffinity();
        finish();
    }

    /**
     * Same as gotohome but with GOTO=melbelor.
     */
    @OnClick()
    public void gotohomeNuovarichiesta() {

        Intent intent = new Intent(MelbelorRichiestaActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("GOTO", "melbelor");
        intent.putExtras(bundle);
        startActivity(intent);
        finishAffinity();
        finish();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Up is off here, so the way out is the home button or the new-request button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle bundle = getIntent().getExtras();

        // Without extras no view is touched, and the layout keeps its own default text.
        if (bundle != null) {
            TextView title = findViewById(R.id.title);
            TextView message = findViewById(R.id.message);
            TextView messagetext = findViewById(R.id.messageText);
            RelativeLayout attenzione_richiesta = findViewById(R.id.attezione_richiesta);
            MaterialButton nuova_richiesta = findViewById(R.id.nuova_richiesta);

            // A non-null "id" selects the confirmation branch even if "title" or "message" are
            // also present.
            if (bundle.getString("id") != null) {
                String id_richiesta = bundle.getString("id");

                // Without an "email" extra, both the warning box and the message line are hidden,
                // which leaves only the title and the text with the ID.
                if (bundle.getString("email") == null) {
                    attenzione_richiesta.setVisibility(View.GONE);
                    message.setVisibility(View.GONE);
                }

                String titleFormat = "Richiesta confermata con successo.";
                title.setText(titleFormat);

                String textFormat =
                        "Grazie di esserti rivolto ad Daldetec. L’ID della tua richiesta è " +
                                id_richiesta + " Riceverai maggiori dettagli circa l'appuntamento tramite la modalità di notifica che hai indicato”";
                messagetext.setText(textFormat);


            } else {

                // Either extra may be null, and TextView shows null text as an empty line.
                String title_text = bundle.getString("title");
                String message_text = bundle.getString("message");

                title.setText(title_text);
                message.setText(message_text);

                attenzione_richiesta.setVisibility(View.GONE);
                nuova_richiesta.setVisibility(View.GONE);
            }
        }
    }
}
