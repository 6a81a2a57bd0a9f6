/*
 * Checks the site data returned by the server against the expected site code before booking
 * continues from QRCodeManualInputFragment. On a match it opens ConfermaAccompagnatoreActivity
 * when a companion was declared. Otherwise it sends a reservation PATCH for requestId with a
 * bearer token and leaves the reply to PrenotazioneCallback. A wrong site shows an error dialog,
 * and failed responses and network errors go back to the fragment with this callback. The host
 * must be a BaseAuthActivity, whose progress is hidden on each reply and shown again for the
 * PATCH.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.QRCodeManualInputFragment;
import it.daldetec.inailapp.dto.telleRa.Messaggio;
import it.daldetec.inailapp.dto.telleRa.Sistema;
import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SedeCheckCallback implements retrofit2.Callback<Sistema> {

    public final QRCodeManualInputFragment fragment;
    /**
     * Expected site code, compared with the code in the server's reply.
     */
    public final String codiceSede;
    public final boolean withCompanion;
    /**
     * Forwarded under the "codFisCut" key in both branches.
     */
    public final String fiscalCode;
    /**
     * Identifies the reservation that the PATCH updates.
     */
    public final String requestId;

    public SedeCheckCallback(QRCodeManualInputFragment fragment, String codiceSede, boolean withCompanion, String fiscalCode, String requestId) {
        this.fragment = fragment;
        this.codiceSede = codiceSede;
        this.withCompanion = withCompanion;
        this.fiscalCode = fiscalCode;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<Sistema> call, final retrofit2.Response<Sistema> response) {
        // A detached fragment drops the reply, so nothing is cast or started without a host.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        if (response.isSuccessful()) {
            // The comparison ignores case and uses the returned code's toString, so a non-String
            // code is compared in its text form: "ab12" matches "AB12". A successful body is read
            // with no null checks on the body or the site.
            if (codiceSede.equalsIgnoreCase(response.body().getSede().getCodiceSede().toString())) {
                // Both branches collect the same three values. Only the companion branch opens a
                // screen here, while the other books first and shows confirmation from
                // PrenotazioneCallback.
                if (withCompanion) {
                    String nomeFrzVia = response.body().getSede().getNomeFrzVia();
                    String nome = response.body().getSede().getNome();
                    Intent intent = new Intent(fragment.getContext(), ConfermaAccompagnatoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("via", nomeFrzVia);
                    bundle.putString("contatto", nome);
                    bundle.putString("codFisCut", fiscalCode);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    String nomeFrzVia = response.body().getSede().getNomeFrzVia();
                    String nome = response.body().getSede().getNome();
                    Bundle bundle = new Bundle();
                    bundle.putString("via", nomeFrzVia);
                    bundle.putString("contatto", nome);
                    bundle.putString("codFisCut", fiscalCode);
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
                        // A JSONException is only printed, so the PATCH is still sent with
                        // whatever fields were put before the failure.
                        e.printStackTrace();
                    }
                    // Progress is shown before enqueue, and PrenotazioneCallback hides it again
                    // when the reply or failure arrives while the fragment is attached.
                    retrofit2.Call<Messaggio> prenotazioneCall = cloudApiManager.apcitService.patchReservation(cloudApiManager.getBearerToken(), requestId, body);
                    ((BaseAuthActivity) fragment.getActivity()).showProgress();
                    // The bundle travels inside PrenotazioneCallback and becomes the confirmation
                    // screen's extras only if the PATCH succeeds.
                    prenotazioneCall.enqueue(new PrenotazioneCallback(fragment, bundle));
                }
            } else {
                // On a site mismatch nothing is sent and the user stays on the fragment.
                fragment.showErrorDialog("SEDE SBAGLIATA", "Sei nella sede sbagliata");
            }
        } else {
            // The fragment also receives this callback.
            fragment.handleResult(response, call, this);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Sistema> call, Throwable t) {
        t.getMessage();
        // The same detach guard is applied before any UI work on failure.
        if (fragment.getActivity() == null) {
            return;
        }
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        fragment.showNetworkErrorDialog(call, this);
    }

}
