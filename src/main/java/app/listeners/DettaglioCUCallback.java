/*
 * Handles the CU-detail reply for DettaglioCUActivity. It stores the returned list on the
 * activity, shows the tab layout unless the first entry holds exactly one CU, and loads that first
 * entry's year and CUs into the pager adapter.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.DettaglioCUActivity;
import it.daldetec.inailapp.dto.dettagliocu.DettaglioCUResponse;

public class DettaglioCUCallback implements retrofit2.Callback<DettaglioCUResponse> {

    public final DettaglioCUActivity activity;

    public DettaglioCUCallback(DettaglioCUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final retrofit2.Call<DettaglioCUResponse> call, final retrofit2.Response<DettaglioCUResponse> response) {
        // Progress is hidden before validation, so it also goes away when validation fails and the
        // method returns early.
        activity.hideProgress();
        if (activity.validateOrShowError(response)) return;

        activity.cuList = response.body().getListaCU();

        // Example: a first entry with two CUs keeps the tabs visible, one with a single CU hides
        // them, and a null or empty list shows them.
        if (activity.cuList == null ||
                    activity.cuList.isEmpty() ||
                    (activity.cuList.get(0).getCu().size() != 1)) {
                activity.tabLayout.setVisibility(View.VISIBLE);
            } else {
                activity.tabLayout.setVisibility(View.GONE);
        }

        if (activity.cuList != null && !activity.cuList.isEmpty()) {

            // Concatenating with "" stores the year in its text form whatever its type.
            activity.pagerAdapter.codice = "" + activity.cuList.get(0).getAnnoCU();
            activity.pagerAdapter.cus = activity.cuList.get(0).getCu();
            activity.pagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(final retrofit2.Call<DettaglioCUResponse> call, Throwable t) {
        // On a network failure cuList and the adapter keep their previous contents.
        activity.hideProgress();
        activity.showNetworkError();
    }

}
