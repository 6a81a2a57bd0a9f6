/*
 * Handles the preview reply requested from SelezionaServizioFragment before the move to the
 * queue-entry screen. The progress indicator is hidden first. A network failure goes to the
 * fragment's showNetworkError with this callback for a retry, and an HTTP error or a
 * managedMessage flag goes to the activity's showResult. On a plain 200 reply the two preview
 * strings become fragment hints and savedState entries, the activity receives the same savedState
 * map, and navigation moves to the inserimentoFila destination.
 */
package app.tellera.listener;

import android.view.View;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePreviewCallback implements retrofit2.Callback<com.google.gson.JsonElement> {
    public final SelezionaServizioFragment fragment;
    public final View view;

    public ServicePreviewCallback(SelezionaServizioFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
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

        // Non-successful responses other than 500 reach showResult with the last flag true, unlike the
        // managed-message case below.
        if (!response.isSuccessful()) {
            // Only the status code chooses the flag; the body is not read on this path.
            if (response.raw().code() == 500) {
                ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
            } else {
                ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, true);
            }
        }

        // A 201 to 299 reply passes isSuccessful but skips this block, so it only hides progress.
        if (response.isSuccessful() && response.raw().code() == 200) {
            try {
                JSONObject json = new JSONObject(response.body().toString());
                // parseBoolean is true only for "true", in any case. A missing key makes getString
                // throw JSONException, which is caught below with no navigation.
                if (Boolean.parseBoolean(json.getString("managedMessage"))) {
                    ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
                } else {
                    // The hints are cleared first. If reservationTimeSlotPreview is missing,
                    // phoneHint keeps the new date while codiceFiscaleHint stays empty.
                    fragment.phoneHint = "";
                    fragment.codiceFiscaleHint = "";

                    fragment.phoneHint = json.getString("estimatedReservationDateTimePreview");
                    fragment.codiceFiscaleHint = json.getString("reservationTimeSlotPreview");

                    // The previews are stored under the same keys as their JSON fields.
                    fragment.savedState.put("estimatedReservationDateTimePreview", fragment.phoneHint);
                    fragment.savedState.put("reservationTimeSlotPreview", fragment.codiceFiscaleHint);

                    ((SelezionaServizioActivity) this.fragment.getActivity()).savedState = fragment.savedState;

                    // The NavController is found from the view given at construction;
                    // findNavController throws IllegalStateException if that view is no longer
                    // inside a navigation host.
                    androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_selezionaServizioFragment_to_inserimentoFila,
                            null, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
