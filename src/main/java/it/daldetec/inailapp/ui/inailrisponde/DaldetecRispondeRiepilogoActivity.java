/*
 * Summary screen shown after a request is sent; its two buttons return to MainActivity, either to
 * the home section or to start a new request.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.OnClick;

import app.listeners.FullscreenActivity;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;

public class DaldetecRispondeRiepilogoActivity extends FullscreenActivity {

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only signed-out users get the alternative subtitle; signed-in users keep the text from
        // the layout.
        if (!authHelper.isLoggedIn())
            ((TextView) findViewById(R.id.claim_testo_ty)).setText(getString(R.string.inailrisponde_riepilogo_sottotitolo_non_loggato));
    }

    @Override
    public int getLayoutId() {
        return R.layout.inailrisponde_activity_riepilogo;
    }

    @OnClick(R.id.btn_home)
    public void gotohome() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle b = new Bundle();
        // Only the GOTO value differs between the two buttons: DALDETEC_HOME here,
        // DALDETEC_RISPONDE for a new request. finish closes this screen after the launch.
        b.putString("GOTO", "DALDETEC_HOME");
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_nuovarichiesta)
    public void gotohomeNuovarichiesta() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle b = new Bundle();
        b.putString("GOTO", "DALDETEC_RISPONDE");
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

}
