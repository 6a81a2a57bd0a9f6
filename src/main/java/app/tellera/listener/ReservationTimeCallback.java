/*
 * Handles the reply to the reservation request made from InserimentoFilaFragment. Every outcome
 * first hides the progress indicator. A network failure goes to the fragment's showNetworkError
 * together with this callback, so the same callback can serve a retry. An HTTP error or a
 * managedMessage flag goes to the activity's showResult. A plain 200 reply stores
 * estimatedReservationDateTime on the fragment and opens ConfernaPostoActivity with that time and
 * the via and contatto values from the fragment's savedState.
 */
package app.tellera.listener;

import android.content.Intent;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.tellera.ConfernaPostoActivity;
import it.daldetec.inailapp.ui.tellera.InserimentoFilaFragment;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationTimeCallback implements retrofit2.Callback<com.google.gson.JsonElement> {
    public final InserimentoFilaFragment fragment;

    public ReservationTimeCallback(InserimentoFilaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonElement> call, Throwable e) {
        e.getMessage();
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();
        this.fragment.showNetworkError(call, this);
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonElement> call, retrofit2.Response<com.google.gson.JsonElement> response) {
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();

        // Both tests read isSuccessful, so an error response skips the later block. A 201 to 299
        // reply passes isSuccessful but fails the == 200 test, so nothing beyond hiding progress
        // happens for it.
        if (!response.isSuccessful()) {
            ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
        }

        if (response.isSuccessful() && response.raw().code() == 200) {
            try {
                // The Gson element's toString yields its JSON text, which org.json parses again.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                // Boolean.valueOf is true only for the text "true", in any case. getString throws
                // JSONException when the key is missing, which ends in the catch below with no
                // navigation.
                if (Boolean.valueOf(jsonObject.getString("managedMessage"))) {
                    ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
                } else {
                    this.fragment.placeholder = jsonObject.getString("estimatedReservationDateTime");
                    Intent intent = new Intent(this.fragment.getActivity(), ConfernaPostoActivity.class);
                    intent.putExtra("timeReservation", this.fragment.placeholder);
                    // requireNonNull throws if savedState lacks "via" or "contatto". The
                    // JSONException handler does not catch that exception.
                    intent.putExtra("via", Objects.requireNonNull(this.fragment.savedState.get("via")).toString());
                    intent.putExtra("contatto", Objects.requireNonNull(this.fragment.savedState.get("contatto")).toString());
                    this.fragment.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
