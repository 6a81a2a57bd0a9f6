/*
 * Retrofit callback for the payments list that calls hideProgress and stops if validateOrShowError
 * returns true. Otherwise it stores the whole body on the activity and switches between the empty
 * view and the filters with the list. Views are looked up by id on each call rather than through
 * activity fields.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.ElencoPagamentiActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pagamenti.ListaPagamentiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoPagamentiCallback implements Callback<ListaPagamentiResponse> {
    public final ElencoPagamentiActivity activity;

    public ElencoPagamentiCallback(ElencoPagamentiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ListaPagamentiResponse> call, Response<ListaPagamentiResponse> response) {
        activity.hideProgress();
        if(activity.validateOrShowError(response))
            return;
        // The body is kept on the activity even when its list is empty or null.
        activity.response = response.body();
        if (response.body().getListaPagamenti() == null || response.body().getListaPagamenti().isEmpty()) {
            activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.filtri).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.lista_vuota).setVisibility(View.GONE);
            activity.findViewById(R.id.filtri).setVisibility(View.VISIBLE);
            activity.pagamentiList = response.body().getListaPagamenti();
            activity.adapter.setListaPagamenti(activity.pagamentiList);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ListaPagamentiResponse> call, Throwable error) {
        activity.hideProgress();
        activity.showNetworkError();

        // On failure filtri keeps its previous visibility; only the empty view is forced visible.
        activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
    }
}
