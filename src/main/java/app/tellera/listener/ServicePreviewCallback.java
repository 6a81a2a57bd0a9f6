package app.tellera.listener;

import android.view.View;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the preview response. It stores the estimated time and slot in the saved state, then
 * moves on to the queue-entry screen.
 */
public class ServicePreviewCallback implements o.f_2<e.f.d.j_2> {
    public final SelezionaServizioFragment fragment;
    public final View view;

    public ServicePreviewCallback(SelezionaServizioFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void b(o.d_2<e.f.d.j_2> call, Throwable e) {
        e.getMessage();
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();
        this.fragment.handleFailure(call, this);
    }

    @Override
    public void a(o.d_2<e.f.d.j_2> call, o.y<e.f.d.j_2> response) {
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();

        // Non-successful responses reach showResult with the last flag true, unlike the
        // managed-message case below.
        if (!response.a()) {
            if (response.a.n == 500) {
                ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
            }
            ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, true);
        }

        if (response.a() && response.a.n == 200) {
            try {
                JSONObject json = new JSONObject(response.b.toString());
                // Only "true", in any case, counts as a managed message.
                if (Boolean.parseBoolean(json.getString("managedMessage"))) {
                    ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
                } else {
                    // The hints are reset first, so a missing key leaves them empty rather than
                    // holding an earlier preview.
                    fragment.phoneHint = "";
                    fragment.codiceFiscaleHint = "";

                    fragment.phoneHint = json.getString("estimatedReservationDateTimePreview");
                    fragment.codiceFiscaleHint = json.getString("reservationTimeSlotPreview");

                    fragment.savedState.put("estimatedReservationDateTimePreview", fragment.phoneHint);
                    fragment.savedState.put("reservationTimeSlotPreview", fragment.codiceFiscaleHint);

                    ((SelezionaServizioActivity) this.fragment.getActivity()).savedState = fragment.savedState;

                    // Navigation starts from the view passed at construction.
                    b.t.y.b(view).i(R.id.action_selezionaServizioFragment_to_inserimentoFila,
                            null, null);
                }
            } catch (JSONException e) {
                // JSON errors are only logged, and navigation does not happen.
                e.printStackTrace();
            }
        }
    }
}
