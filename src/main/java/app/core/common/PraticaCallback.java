/*
 * Takes the reply for one pratica and puts it on screen in three steps: keeps the whole body on
 * the activity, writes the header texts, then hands the request and payment lists to the adapter
 * and refreshes it. The progress indicator is hidden first on both reply and failure.
 */
package app.core.common;

import android.view.View;
import android.widget.TextView;

import app.requests.ui.PraticaDetailAdapter;

import it.daldetec.inailapp.DettaglioPraticaActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pratica.DettaglioPratica;
import it.daldetec.inailapp.dto.pratica.DettaglioPraticaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the detail screen of a pratica: its header and the requests and payments lists.
 */
public class PraticaCallback implements Callback<DettaglioPraticaResponse> {
    public final DettaglioPraticaActivity activity;

    public PraticaCallback(DettaglioPraticaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DettaglioPraticaResponse> call, Response<DettaglioPraticaResponse> response) {
        activity.hideProgress();
        // A true result from validateOrShowError ends here, so neither header nor lists change.
        if (activity.validateOrShowError(response))
            return;
        DettaglioPraticaResponse body = response.body();
        activity.response = body;

        DettaglioPratica dettaglio = body.getDettaglioPratica();
        // With no dettaglio the header keeps its earlier texts, but the lists are still filled. A
        // type "X" with data "Y" gives the title "X del Y".
        if (dettaglio != null) {
            ((TextView) activity.header.findViewById(R.id.titolo_pratica)).setText(dettaglio.getTipo() + " del " + dettaglio.getData());
            ((TextView) activity.header.findViewById(R.id.caso)).setText(activity.getString(R.string.elencopratiche_numerocaso, dettaglio.getNumeroCaso()));
            ((TextView) activity.header.findViewById(R.id.stato)).setText(dettaglio.getStato());
        }

        // All three adapter fields are set before notifyDataSetChanged, so the rebind reads one
        // consistent reply.
        PraticaDetailAdapter adapter = activity.adapter;
        adapter.pratica = body;
        adapter.richieste = body.getElencoRichieste();
        adapter.pagamenti = body.getElencoPagamenti();
        adapter.notifyDataSetChanged();
        // Called after the lists change so header visibility follows the new data.
        activity.updateHeaderVisibility();
    }

    @Override
    public void onFailure(Call<DettaglioPraticaResponse> call, Throwable error) {
        activity.hideProgress();
        activity.showNetworkError();
    }
}
