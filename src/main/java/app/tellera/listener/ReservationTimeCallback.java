package app.tellera.listener;

import android.content.Intent;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.tellera.ConfernaPostoActivity;
import it.daldetec.inailapp.ui.tellera.InserimentoFilaFragment;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reservation-time response. On success without a managed message, it opens the
 * confirmation screen with the estimated time, address and contact.
 */
public class ReservationTimeCallback implements o.f_2<e.f.d.j_2> {
    public final InserimentoFilaFragment fragment;

    public ReservationTimeCallback(InserimentoFilaFragment fragment) {
        this.fragment = fragment;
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

        // Any non-successful response goes to showResult with the flag false.
        if (!response.a()) {
            ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
        }

        if (response.a() && response.a.n == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.b.toString());
                // managedMessage arrives as a string. Only "true", in any case, counts as true;
                // any other text goes on to confirmation.
                if (Boolean.valueOf(jsonObject.getString("managedMessage"))) {
                    ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
                } else {
                    this.fragment.placeholder = jsonObject.getString("estimatedReservationDateTime");
                    Intent intent = new Intent(this.fragment.getActivity(), ConfernaPostoActivity.class);
                    intent.putExtra("timeReservation", this.fragment.placeholder);
                    // requireNonNull throws if reservationData lacks "via" or "contatto". The
                    // JSONException handler does not catch that exception.
                    intent.putExtra("via", Objects.requireNonNull(this.fragment.reservationData.get("via")).toString());
                    intent.putExtra("contatto", Objects.requireNonNull(this.fragment.reservationData.get("contatto")).toString());
                    this.fragment.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
