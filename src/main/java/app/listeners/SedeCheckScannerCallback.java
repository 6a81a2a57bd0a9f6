/*
 * Checks the site data returned by the server against the site code read by QRCodeScannerFragment
 * before the booking continues. On a match it either opens ConfermaAccompagnatoreActivity when a
 * companion was declared, or sends a reservation PATCH for requestId with a bearer token and lets
 * PrenotazioneScannerCallback finish. A mismatch builds a non-cancelable dialog whose "Indietro"
 * button dismisses it through DismissScannerDialogClickListener. Failed responses and network
 * errors go back to the fragment with this callback. The host must be a BaseAuthActivity, whose
 * progress is hidden on each reply and shown again for the PATCH.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.QRCodeScannerFragment;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.Messaggio;
import it.daldetec.inailapp.dto.telleRa.Sistema;
import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SedeCheckScannerCallback implements retrofit2.Callback<Sistema> {

    public final QRCodeScannerFragment fragment;
    /**
     * Expected site code, matched exactly against the server's code.
     */
    public final String codiceSede;
    public final boolean withCompanion;
    /**
     * Stored in the extras under the fragment's fiscalCodeKey.
     */
    public final String fiscalCode;
    /**
     * Identifies the reservation updated by the PATCH.
     */
    public final String requestId;

    public SedeCheckScannerCallback(QRCodeScannerFragment fragment, String codiceSede, boolean withCompanion, String fiscalCode, String requestId) {
        this.fragment = fragment;
        this.codiceSede = codiceSede;
        this.withCompanion = withCompanion;
        this.fiscalCode = fiscalCode;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<Sistema> call, final retrofit2.Response<Sistema> response) {
        // The reply is dropped when the fragment has no host activity, so no cast, dialog or
        // Intent is attempted.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        if (response.isSuccessful()) {
            // Unlike SedeCheckCallback this comparison is case-sensitive: "AB12" does not match
            // "ab12". The returned code is compared through toString, and the body and site are
            // read without null checks.
            if (codiceSede.equals(response.body().getSede().getCodiceSede().toString())) {
                // Both branches put the same three extras. The companion branch opens a screen
                // directly, while the other books first.
                if (withCompanion) {
                    String nomeFrzVia = response.body().getSede().getNomeFrzVia();
                    String nome = response.body().getSede().getNome();
                    Intent intent = new Intent(fragment.getContext(), ConfermaAccompagnatoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("via", nomeFrzVia);
                    bundle.putString("contatto", nome);
                    // The key comes from the fragment, so it must match what
                    // ConfermaAccompagnatoreActivity reads.
                    bundle.putString(fragment.fiscalCodeKey, fiscalCode);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    String nomeFrzVia = response.body().getSede().getNomeFrzVia();
                    String nome = response.body().getSede().getNome();
                    Bundle bundle = new Bundle();
                    bundle.putString("via", nomeFrzVia);
                    bundle.putString("contatto", nome);
                    bundle.putString(fragment.fiscalCodeKey, fiscalCode);
                    CloudApiManager cloudApiManager = CloudApiManager.getInstance(fragment.getContext());
                    // The resulting body nests the flags under a "user" key.
                    JSONObject body = new JSONObject();
                    JSONObject user = new JSONObject();
                    new JSONObject();
                    // Booking body: code scanned on site, no companion
                    try {
                        user.put("onSiteCodeScanned", true);
                        user.put("onSiteWithCompanion", false);
                        user.put("userCompanion", null);
                        body.put("user", user);
                    } catch (JSONException e) {
                        // A JSONException is only printed, and the PATCH still goes out with the
                        // fields set before the failure.
                        e.printStackTrace();
                    }
                    // Progress is shown before enqueue, and PrenotazioneScannerCallback hides it
                    // once the reply or failure comes back while the fragment is attached.
                    retrofit2.Call<Messaggio> prenotazioneCall = cloudApiManager.apcitService.patchReservation(cloudApiManager.getBearerToken(), requestId, body);
                    ((BaseAuthActivity) fragment.getActivity()).showProgress();
                    // The bundle becomes the confirmation screen's extras only if the PATCH
                    // succeeds.
                    prenotazioneCall.enqueue(new PrenotazioneScannerCallback(fragment, bundle));
                }
            } else {
                // The wrong-site dialog is built inline from R.layout.alertdialog with the
                // CustomAlertDialog style, rather than through a fragment helper.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialog);
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
                // The layout is inflated with no parent, and its background is made transparent
                // before it becomes the builder's view.
                dialogView.setBackgroundResource(android.R.color.transparent);
                builder.setView(dialogView);

                ((TextView) dialogView.findViewById(R.id.dialog_title)).setText("SEDE SBAGLIATA");
                ((TextView) dialogView.findViewById(R.id.dialog_message)).setText("Sei nella sede sbagliata");
                // Hiding dialog_single_ok leaves close_alert as the visible button, and
                // setCancelable(false) stops the user from cancelling the dialog.
                dialogView.findViewById(R.id.dialog_single_ok).setVisibility(View.GONE);
                builder.setCancelable(false);
                // show returns the dialog instance the listener needs, so the listener can only be
                // wired after the dialog is shown.
                AlertDialog dialog = builder.show();
                TextView okView = dialogView.findViewById(R.id.close_alert);
                okView.setText("Indietro");
                // Tapping "Indietro" dismisses this dialog, and the user stays on the scanner
                // fragment.
                okView.setOnClickListener(new DismissScannerDialogClickListener(fragment, dialog));
            }
        } else {
            // The fragment receives the response along with the call and this callback.
            fragment.handleResult(response, call, this);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Sistema> call, Throwable t) {
        t.getMessage();
        // The same detach guard applies on failure before the progress is hidden.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        fragment.showNetworkErrorDialog(call, this);
    }

}
