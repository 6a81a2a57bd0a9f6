/*
 * Handles the reply to the reservation PATCH sent by SedeCheckScannerCallback. It hides the host's
 * progress, opens ConfermaPrenotazioneActivity with the carried bundle on success, and otherwise
 * returns the response or network error to QRCodeScannerFragment together with this callback.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import it.daldetec.inailapp.QRCodeScannerFragment;
import it.daldetec.inailapp.dto.telleRa.Messaggio;
import it.daldetec.inailapp.ui.tellera.ConfermaPrenotazioneActivity;

public class PrenotazioneScannerCallback implements retrofit2.Callback<Messaggio> {

    /**
     * Holds the extras built by SedeCheckScannerCallback, keyed "via", "contatto" and the
     * fragment's fiscalCodeKey, which are passed unchanged to the confirmation screen.
     */
    public final Bundle bundle;
    public final QRCodeScannerFragment fragment;

    public PrenotazioneScannerCallback(QRCodeScannerFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onResponse(retrofit2.Call<Messaggio> call, final retrofit2.Response<Messaggio> response) {
        // Without a host activity the reply is ignored. The cast that follows requires the host to
        // be a BaseAuthActivity.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        if (response.isSuccessful()) {
            Intent intent = new Intent(fragment.getContext(), ConfermaPrenotazioneActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            // Only a successful response reaches the confirmation screen.
            fragment.handleResult(response, call, this);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Messaggio> call, Throwable t) {
        t.getMessage();
        // A failure that arrives after the fragment detached is dropped, just as in onResponse.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        fragment.showNetworkErrorDialog(call, this);
    }

}
