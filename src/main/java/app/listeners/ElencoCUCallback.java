/*
 * Retrofit callback for the CU list request that calls hideProgress and then either fills the
 * activity's CuListAdapter or shows the empty-list view. A validation error, a failed call, or an
 * empty or null list each end with lista_vuota visible.
 */
package app.listeners;

import android.view.View;

import app.requests.ui.CuListAdapter;

import it.daldetec.inailapp.ElencoCUActivity;
import it.daldetec.inailapp.dto.cu.ElencoCUResponse;
import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoCUCallback implements Callback<ElencoCUResponse> {
    public final ElencoCUActivity activity;

    public ElencoCUCallback(ElencoCUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ElencoCUResponse> call, Response<ElencoCUResponse> response) {
        activity.hideProgress();
        // When validateOrShowError returns true, the body is not read and only the empty view is
        // shown.
        if (activity.validateOrShowError(response)) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
            return;
        }

        List<ListaCU> listaCU = response.body().getListaCU();
        if (listaCU == null || listaCU.isEmpty()) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
        } else {
            activity.lista_vuota.setVisibility(View.GONE);
            CuListAdapter adapter = activity.adapter;
            // The adapter's list is replaced rather than appended to, and notifyDataSetChanged
            // redraws all rows.
            adapter.elenco = listaCU;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ElencoCUResponse> call, Throwable error) {
        activity.lista_vuota.setVisibility(View.VISIBLE);
        activity.hideProgress();
        activity.showNetworkError();
    }
}
