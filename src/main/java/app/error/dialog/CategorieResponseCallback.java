/*
 * Retrofit callback for the categories request of the step-1 fragment. On success it fills the
 * category dropdown and, for a logged-in user, also the on-behalf-of dropdown, then wires category
 * clicks so a pick flows down into subcategory and object state. It writes straight into the
 * fragment's public fields, so onResponse first checks that the fragment still has a context and a
 * view. For an unsuccessful response or a network failure, it hands a newly built categories call,
 * together with this same callback, to the fragment's error display.
 */
package app.error.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.listeners.BaseAuthActivity;
import app.network.api.ApiUtils;
import app.network.api.CloudApiManager;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.dto.CategorieResponse;
import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep1Fragment;

import java.util.Arrays;

import retrofit2.Response;

public class CategorieResponseCallback implements retrofit2.Callback<CategorieResponse> {
    public final DaldetecRispondeStep1Fragment fragment;

    public CategorieResponseCallback(DaldetecRispondeStep1Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends a category click to selectCategory. The finally block makes sure the closing event
     * call runs even if selection throws, for example on a position outside categorie.
     */
    public static void handleCategoryItemClick(CategorieResponseCallback callback, AdapterView parent, View itemView, int position, long id) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            callback.selectCategory(position);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    /**
     * Order matters here: the new category is stored, then the old subcategory entries, selection
     * and text are wiped and the object choice is reset. Only after that are subcategories for the
     * new value requested, so nothing from the previous category is kept.
     */
    private void selectCategory(int position) {
        fragment.selectedCategoria = fragment.categorie.get(position);
        fragment.sp_categoriaTIL.setError(null);
        ArrayAdapter<String> sottocategoriaAdapter = fragment.sottocategoriaAdapter;
        // The adapter can be null when no subcategory list has been built yet, and then there is
        // nothing to clear.
        if (sottocategoriaAdapter != null) {
            sottocategoriaAdapter.clear();
            fragment.sottocategoriaAdapter.notifyDataSetChanged();
            fragment.selectedSottocategoria = null;
            fragment.sp_sottocategorie.setText(null);
        }
        fragment.resetOggetto();
        fragment.loadSottocategorie(fragment.selectedCategoria.getValue());
    }

    @Override
    public void onResponse(retrofit2.Call<CategorieResponse> call, Response<CategorieResponse> response) {
        // The progress indicator is hidden before the detached check, so it is hidden on every
        // response path.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        }
        // The fragment lost its context or view while the request was in flight, so its views
        // can't be updated.
        if (fragment.getContext() == null || fragment.getView() == null) {
            return;
        }
        if (!response.isSuccessful()) {
            // A new call is built because a Retrofit Call can be enqueued only once. Passing this
            // callback means a retried request comes back here.
            fragment.showErrorIfFailed(response, CloudApiManager.getInstance(fragment.getContext()).fetchCategories(), this);
            return;
        }
        // Positions 0, 1 and 2 of this list are the ones Step1PersonChoiceListener maps to me,
        // altri and azienda. Reordering these labels breaks that mapping.
        if (CloudApiManager.getInstance(fragment.getContext()).isLoggedIn()) {
            fragment.per_conto_id.setVisibility(View.VISIBLE);
            fragment.perchiAdapter = new ArrayAdapter<>(fragment.getContext(),
                    android.R.layout.simple_dropdown_item_1line, Arrays.asList("Per me", "Per altri", "Per azienda"));
            fragment.sp_perchi.setAdapter(fragment.perchiAdapter);
            fragment.perchiAdapter.notifyDataSetChanged();
            fragment.sp_perchi.setOnItemClickListener(new Step1PersonChoiceListener(fragment));
        } else {
            fragment.per_conto_id.setVisibility(View.GONE);
        }
        fragment.categorie = response.body().getResult();
        fragment.categoriaAdapter = new ArrayAdapter<>(fragment.getContext(),
                android.R.layout.simple_dropdown_item_1line, ApiUtils.toLabels(fragment.categorie));
        fragment.sp_categoria.setAdapter(fragment.categoriaAdapter);
        fragment.categoriaAdapter.notifyDataSetChanged();
        // The click position is used as an index into categorie, so this relies on toLabels
        // keeping that list's order and length.
        fragment.sp_categoria.setOnItemClickListener((parent, itemView, position, id) ->
                handleCategoryItemClick(this, parent, itemView, position, id));
        // A category already chosen before this response gets its subcategories requested again.
        if (fragment.selectedCategoria != null)
            fragment.loadSottocategorie(fragment.selectedCategoria.getValue());
    }

    @Override
    public void onFailure(retrofit2.Call<CategorieResponse> call, Throwable t) {
        t.getMessage();
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        }
        // This uses the same retry wiring as the unsuccessful-response path: a fresh categories
        // call plus this callback.
        fragment.showNetworkError(CloudApiManager.getInstance(fragment.getContext()).fetchCategories(), this);
    }
}
