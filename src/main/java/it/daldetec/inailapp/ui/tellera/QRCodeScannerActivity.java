/*
 * Screen hosting the QR scanner layout, started from TelleRaFragment. It shows an up arrow in the
 * action bar and closes itself when that arrow is tapped.
 */
package it.daldetec.inailapp.ui.tellera;

import android.os.Bundle;
import android.view.MenuItem;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;

public class QRCodeScannerActivity extends BaseAuthActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // monitoring agent callbacks around the menu handling
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            // android.R.id.home is the up arrow enabled in onInit. Finishing returns to the screen
            // below in the back stack; any other item goes to the superclass.
            if (item.getItemId() == android.R.id.home) {
                this.finish();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } finally {
            b_2.f(event);
        }
    }

    @Override
    public void onInit(Bundle dati) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scanner;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
