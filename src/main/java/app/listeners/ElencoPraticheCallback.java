/*
 * Retrofit callback that turns the grouped practices response into a flat, sectioned list in the
 * activity's PraticheListAdapter. Each year group becomes a header item followed by its practices,
 * and the header indices are recorded in sectionPositions. Null or empty responses show
 * lista_vuota instead.
 */
package app.listeners;

import android.view.View;

import app.requests.ui.PraticheListAdapter;

import it.daldetec.inailapp.ElencoPraticheActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.elencopratiche.ElencoPraticheResponse;
import it.daldetec.inailapp.dto.elencopratiche.ListaPratiche;
import it.daldetec.inailapp.dto.elencopratiche.Pratiche;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElencoPraticheCallback implements Callback<ElencoPraticheResponse> {
    public final ElencoPraticheActivity activity;

    public ElencoPraticheCallback(ElencoPraticheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ElencoPraticheResponse> call, Response<ElencoPraticheResponse> response) {
        activity.hideProgress();
        if(activity.validateOrShowError(response))
            return;
        if (response.body().getListaPratiche() == null || response.body().getListaPratiche().isEmpty())
            activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
        else {
            activity.findViewById(R.id.lista_vuota).setVisibility(View.GONE);

            PraticheListAdapter adapter = activity.adapter;
            // The grouped list is stored as it is, while items and sectionPositions are appended
            // to here and not reset.
            adapter.listaPratiche = response.body().getListaPratiche();
            for (ListaPratiche pratiche : adapter.listaPratiche) {
                // A header is a Pratiche with only anno set, holding the year turned into a
                // string.
                Pratiche anno = new Pratiche();
                anno.setAnno("" + pratiche.getAnno());

                adapter.items.add(anno);
                // Records the header's own index. For example, with items empty at the start and
                // groups 2020 (two practices) and 2021 (one), items become [2020, p, p, 2021, p]
                // and sectionPositions become [0, 3].
                adapter.sectionPositions.add(adapter.items.size() - 1);
                adapter.notifyDataSetChanged();

                for (Pratiche item : pratiche.getPratiche()) {
                    adapter.items.add(item);
                    adapter.notifyDataSetChanged();
                }
            }

            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ElencoPraticheResponse> call, Throwable error) {
        activity.hideProgress();
        activity.showNetworkError();

        activity.findViewById(R.id.lista_vuota).setVisibility(View.VISIBLE);
    }
}
