/*
 * Receives errors through method a of f_2 and only writes them to Android's error log under an
 * empty tag.
 */
package app.listeners;

import android.util.Log;

import e.b.a.a.f_2;

import it.daldetec.inailapp.QRCodeScannerFragment;

public final class QRCodeErrorListener implements f_2 {
    public final QRCodeScannerFragment fragment;

    public QRCodeErrorListener(QRCodeScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Exception e) {
        this.qrCodeError(fragment, e);
    }

    private void qrCodeError(QRCodeScannerFragment fragment, Exception e) {
        Log.e("", "QR Error: " + e.toString());
    }
}
