package app.listeners;

import android.view.View;

import it.daldetec.inailapp.ElencoPagamentiActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pagamenti.ListaPagamentiResponse;

import o.d_2;
import o.f_2;
import o.y;

public class ElencoPagamentiCallback implements f_2<ListaPagamentiResponse> {
    public final ElencoPagamentiActivity activity;

    public ElencoPagamentiCallback(ElencoPagamentiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ListaPagamentiResponse> call, y<ListaPagamentiResponse> response) {
        activity.hideProgress();
        // On a true result the stored response and the lists stay as they were.
        if(activity.validateOrShowError(response))
            return;
        // Stored even when the list is empty, so the activity always has the latest response.
        activity.pagamentiResponse = response.b;
        if (response.b.getListaPagamenti() == null || response.b.getListaPagamenti().isEmpty()) {
            activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
            // Filters are hidden when there is nothing to filter.
            activity.findViewById(R.id.filtri).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.lista_vuota).setVisibility(View.GONE);
            activity.findViewById(R.id.filtri).setVisibility(View.VISIBLE);
            activity.listaPagamenti = response.b.getListaPagamenti();
            activity.adapter.setPagamenti(activity.listaPagamenti);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void b(d_2<ListaPagamentiResponse> call, Throwable error) {
        activity.hideProgress();
        activity.showNetworkError();

        // On failure the filters keep their current visibility.
        activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
    }
}
