/*
 * Click handler for the scanner fragment that calls scanner.i() on the fragment's scanner,
 * bracketed by a_2.e with the view and b_2.f with the Clicked event.
 */
package app.listeners;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.QRCodeScannerFragment;

public final class QRCodeRetryListener implements View.OnClickListener {
    public final QRCodeScannerFragment fragment;

    public  QRCodeRetryListener(QRCodeScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);

        // b_2.f is in finally, so it runs even if scanner.i() throws.
        try {
            this.clicked(fragment);
        } finally {
            b_2.f(event);
        }
    }

    private void clicked(QRCodeScannerFragment fragment) {
        fragment.scanner.i();
    }
}
