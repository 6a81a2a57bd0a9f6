package app.listeners;

import android.view.View;

import app.requests.ui.CuListAdapter;

import it.daldetec.inailapp.ElencoCUActivity;
import it.daldetec.inailapp.dto.cu.ElencoCUResponse;
import it.daldetec.inailapp.dto.dettagliocu.ListaCU;

import java.util.List;

import o.d_2;
import o.f_2;
import o.y;

public class ElencoCUCallback implements f_2<ElencoCUResponse> {
    public final ElencoCUActivity activity;

    public ElencoCUCallback(ElencoCUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ElencoCUResponse> call, y<ElencoCUResponse> response) {
        // Runs first so the progress indicator clears on every successful-response path.
        activity.hideProgress();
        // A true result ends handling with the placeholder shown and the adapter left unchanged.
        if (activity.validateOrShowError(response)) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
            return;
        }

        List<ListaCU> listaCU = response.b.getListaCU();
        // A null list and an empty list are handled the same way.
        if (listaCU == null || listaCU.isEmpty()) {
            activity.lista_vuota.setVisibility(View.VISIBLE);
        } else {
            activity.lista_vuota.setVisibility(View.GONE);
            CuListAdapter adapter = activity.adapter;
            adapter.listaCU = listaCU;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void b(d_2<ElencoCUResponse> call, Throwable error) {
        activity.lista_vuota.setVisibility(View.VISIBLE);
        activity.hideProgress();
        activity.showNetworkError();
    }
}
