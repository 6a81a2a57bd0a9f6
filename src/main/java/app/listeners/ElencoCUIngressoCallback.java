/*
 * Retrofit callback for the incoming CU list that only toggles visibility: it shows the linear
 * container when the response has entries and shows lista_vuota otherwise. The list itself is not
 * handed to any adapter here, and hideProgress is called on every path.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.ElencoCUIngressoActivity;
import it.daldetec.inailapp.dto.cu.ElencoCUResponse;
import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoCUIngressoCallback implements Callback<ElencoCUResponse> {
    public final ElencoCUIngressoActivity activity;

    public ElencoCUIngressoCallback(ElencoCUIngressoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ElencoCUResponse> call, Response<ElencoCUResponse> response) {
        activity.hideProgress();
        // A true result from validateOrShowError stops before the body is read, and linear keeps
        // whatever visibility it already had.
        if (activity.validateOrShowError(response)) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
            return;
        }

        List<ListaCU> listaCUIngresso = response.body().getListaCU();
        if (listaCUIngresso == null || listaCUIngresso.isEmpty()) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
            activity.linear.setVisibility(View.GONE);
        } else {
            activity.linear.setVisibility(View.VISIBLE);
            activity.lista_vuota.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ElencoCUResponse> call, Throwable error) {
        // On failure linear is left unchanged while the empty view and the network error are
        // shown.
        activity.lista_vuota.setVisibility(View.VISIBLE);
        activity.hideProgress();
        activity.showNetworkError();
    }
}
