/*
 * Handles a decoded QR code inside QRCodeScannerFragment, treating its text as a site code. If the
 * host activity was started without extras, it opens SelezionaServizioActivity with that code. If
 * it was started for a booking, it checks the site with the getSystems API and lets
 * SedeCheckScannerCallback handle the reply.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.network.api.CloudApiManager;

import com.google.zxing.Result;

import it.daldetec.inailapp.QRCodeScannerFragment;
import it.daldetec.inailapp.dto.telleRa.Sistema;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import retrofit2.Call;

public final class QRCodeResultHandler implements e.b.a.a.b_2 {
    public final QRCodeScannerFragment scannerFragment;

    public QRCodeResultHandler(QRCodeScannerFragment scannerFragment) {
        this.scannerFragment = scannerFragment;
    }

    public final void onQrCodeScanned(Result result) {
        this.qrCodeScanned(scannerFragment, result);
    }

    private void qrCodeScanned(QRCodeScannerFragment scannerFragment, Result result) {
        // scanner.k() is called before any branch, on every scan.
        scannerFragment.scanner.k();

        Intent intent = scannerFragment.requireActivity().getIntent();
        if (intent.getExtras() == null) {
            //non arriva dalla prenotazione di una visita

            //ottengo il codice della sede
            String codiceSede = result.getText();
            Intent i = new Intent(scannerFragment.getContext(), SelezionaServizioActivity.class);
            Bundle b = new Bundle();
            b.putString("codiceSede", codiceSede);
            b.putBoolean("onSiteCodeScanned", true);

            i.putExtras(b);
            scannerFragment.getContext().startActivity(i);
        } else {
            //arriva direttamente dalla prenotazione di una visita
            if (intent.getBooleanExtra("prenotazione", false) == true) {
                String codiceSede = result.getText();
                boolean isAccompagnatore = intent.getBooleanExtra("accompagnatore", false);
                String cf = intent.getStringExtra(scannerFragment.fiscalCodeKey);
                String reservationId = intent.getStringExtra("reservationId");

                CloudApiManager manager = CloudApiManager.getInstance(scannerFragment.getContext());
                // The call carries the bearer token from CloudApiManager and the scanned text as
                // the site code.
                Call<Sistema> call = manager.apcitService.getSystems(manager.getBearerToken(), codiceSede);

                ((BaseAuthActivity) scannerFragment.getActivity()).showProgress();
                // The host activity must be a BaseAuthActivity, because it is cast to show
                // progress before the request is enqueued.
                call.enqueue(new SedeCheckScannerCallback(scannerFragment, codiceSede, isAccompagnatore, cf, reservationId));
            }
        }
    }
}
