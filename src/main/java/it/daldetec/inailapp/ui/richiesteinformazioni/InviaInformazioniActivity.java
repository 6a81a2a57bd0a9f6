/*
 * Shows the confirmation screen that closes the request flow and returns to the request list. Its
 * home button clears the current task before the list opens. When the launching intent carries the
 * boolean extra "richiesta" set to true, the layout's default title is replaced with a
 * cancellation message.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.OnClick;

import app.listeners.FullscreenActivity;

import it.daldetec.inailapp.ElencoMieRichiesteActivity;
import it.daldetec.inailapp.R;

public class InviaInformazioniActivity extends FullscreenActivity {

    @OnClick(R.id.btn_home)
    public void button(){
        // The intent is built before this activity finishes. finishAffinity then closes this
        // activity and the ones below it in the task, so the back button cannot return to the flow
        // once the list opens.
        Intent intent = new Intent(this, ElencoMieRichiesteActivity.class);
        finishSuper();
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invia_informazioni;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        TextView textTitle = findViewById(R.id.text_title);


        // getBoolean gives false when the key is missing, so without the extra the title from the
        // layout stays.
        if(extras!= null && Boolean.valueOf(extras.getBoolean("richiesta"))){
            textTitle.setText("La tua richiesta di supporto è stata correttamente annullata");
        }
    }
}
