package app.listeners;

import android.view.View;

import it.daldetec.inailapp.DettaglioCUActivity;
import it.daldetec.inailapp.dto.dettagliocu.DettaglioCUResponse;

/**
 * Fills the DettaglioCUActivity pager from the reply.
 */
public class DettaglioCUCallback implements o.f_2<DettaglioCUResponse> {

    public final DettaglioCUActivity activity;

    public DettaglioCUCallback(DettaglioCUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final o.d_2<DettaglioCUResponse> call, final o.y<DettaglioCUResponse> response) {
        activity.hideProgress();
        // Stops when validateOrShowError returns true, leaving cuList and the pager untouched.
        if (activity.validateOrShowError(response)) return;

        // Stored before the checks, so the activity keeps even a null or empty list.
        activity.cuList = response.b.getListaCU();

        // Tabs are hidden only when the first entry holds exactly one item. With two items, or an
        // empty list, they show.
        if (activity.cuList == null ||
                    activity.cuList.isEmpty() ||
                    (activity.cuList.get(0).getCu().size() != 1)) {
                activity.tabLayout.setVisibility(View.VISIBLE);
            } else {
                activity.tabLayout.setVisibility(View.GONE);
        }

        // On a null or empty list the adapter keeps its previous annoCU and cuItems.
        if (activity.cuList != null && !activity.cuList.isEmpty()) {

            // Concatenation turns a year of 2021 into "2021".
            activity.pagerAdapter.annoCU = "" + activity.cuList.get(0).getAnnoCU();
            activity.pagerAdapter.cuItems = activity.cuList.get(0).getCu();
            activity.pagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void b(final o.d_2<DettaglioCUResponse> call, Throwable t) {
        activity.hideProgress();
        activity.showNetworkError();
    }

}
