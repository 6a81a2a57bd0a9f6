/*
 * Lists the user's favourite assets for one category. onCreateView reads the required categoryId
 * argument and titles the toolbar, then loadFavourites fetches the list from the cloud API. On
 * success the header gets the reply's category name, the list replaces the adapter's data and the
 * saved scroll offset is restored; an empty list sends the user back, and an error reply opens a
 * dialog. Toggling a favourite goes through the home activity with a reload callback, and the
 * layout switches between one column and a two-column grid with the orientation.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.FavoritiFragmentArgs;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.AssetAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.FavouriteResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritiFragment extends Fragment implements OnAssetAdapterItemClicked {

    public View rootView;
    public RiabilitazioneAmputatiHomeActivity activity;
    /**
     * Scroll offset saved in onPause and reapplied after each successful load; 0 means nothing is
     * restored.
     */
    public int scrollY;

    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;

    @BindView(R.id.title) public TextView title;
    @BindView(R.id.recyclerViewAsset ) public RecyclerView rvAsset ;

    public FavouriteResponse favouriteResponse;
    /**
     * Holds the last loaded list; it is still null when the adapter is created in onCreateView,
     * because the request has not been answered yet.
     */
    public List<AssetPreviewModel> favourites;
    public AssetAdapter assetAdapter;
    /**
     * Category whose favourites are requested, read once from the arguments.
     */
    public int categoryId;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_favoriti, container, false);

        ButterKnife.bind(this, rootView);

        activity = ((RiabilitazioneAmputatiHomeActivity)getActivity());
        activity.setupToolbar();
        activity.setColoredTitle(getString(R.string.preferiti));

        // read the "categoryId" navigation argument
        Bundle arguments = getArguments();
        HashMap<String, Object> map = new HashMap<>();
        arguments.setClassLoader(FavoritiFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("categoryId")) {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        }
        // getInt is reached only after the containsKey check, so a missing key throws instead of
        // quietly giving 0.
        map.put("categoryId", arguments.getInt("categoryId"));

        categoryId = (Integer) map.get("categoryId");

        // The request is queued before assetAdapter exists. This works because Retrofit delivers
        // onResponse on the main thread after onCreateView has returned and the adapter has been
        // set.
        loadFavourites();

        // getId() passes the id of this fragment's container, and the initial list is favourites,
        // which is null on first creation.
        assetAdapter = new AssetAdapter(getContext(), this, false, favourites, this, getId());

        // The layout manager is chosen before the adapter is attached, using the orientation at
        // creation time.
        updateLayoutManager(getResources().getConfiguration().orientation);

        rvAsset.setAdapter(assetAdapter);

        return rootView;
    }

    public void loadFavourites(){
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());

        Call<FavouriteResponse> call = apiManager.utilityService.getFavorites(apiManager.getBearerToken(),
                categoryId);

        // The spinner is shown only for a BaseAuthActivity host, and it is hidden on the same
        // condition in both callbacks.
        if(getActivity() instanceof BaseAuthActivity)
            activity.showProgress();

        call.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                // A reply that comes after the screen has gone is dropped.
                if (getActivity() == null) {
                    return;
                }

                if(getActivity() instanceof BaseAuthActivity)
                    activity.hideProgress();

                if (response.isSuccessful()) {
                    favouriteResponse = response.body();

                    // The header joins the preferiti string and the reply's category name with " -
                    // ".
                    title.setText(getString(R.string.preferiti) + " - " + favouriteResponse.getCategoryName());

                    favourites = favouriteResponse.getFavourites();

                    // The new list is handed over and every row is redrawn, since it can differ in
                    // length and order from the previous one.
                    assetAdapter.setListAsset(favourites);

                    assetAdapter.notifyDataSetChanged();

                    // se la lista è vuota torna indietro
                    if(com.google.android.gms.common.util.CollectionUtils.isEmpty(favourites))
                        getActivity().onBackPressed();

                    // Reapplies the offset saved by onPause, so coming back or reloading after a
                    // favourite change keeps the reader's position; an offset of 0 skips the call.
                    if(scrollY != 0)
                        nestedScrollView.scrollTo(0, scrollY);

                } else {
                    // A non-success HTTP status leaves the adapter's list unchanged and shows an
                    // error dialog with a close button.
                    activity.showActionDialog(getString(R.string.error_title),
                            getString(R.string.error_text), false,
                            getString(R.string.btn_chiudi),
                            rootView);

                    int statusCode = response.raw().code();
                }
            }

            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {

                // A transport failure, where no response arrived at all, shows the network error
                // and hides the spinner, but only for BaseAuthActivity hosts.
                if(getActivity() instanceof BaseAuthActivity){
                    activity.showNetworkError();
                    activity.hideProgress();
                }

                String errorMessage = t.getMessage();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the configuration change itself, so the rows
        // are redrawn and the layout manager is rebuilt here for the new orientation.
        assetAdapter.notifyDataSetChanged();
        updateLayoutManager(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here so that loadFavourites can scroll back to it after the next successful reply.
        scrollY = nestedScrollView.getScrollY();
    }


    @Override
    public void onFavouriteClicked(Boolean isChecked, ImageButton view, int position, int elementId) {
        // The lambda given to the activity calls loadFavourites. When it runs, the list is fetched
        // again, so an unfavourited asset drops off this screen and an empty result sends the user
        // back.
        activity.updateFavourite(isChecked, view,position, elementId, () -> {
            loadFavourites();
        });
    }

    /**
     * Landscape gives a two-column GridLayoutManager and portrait a single-column
     * LinearLayoutManager; any other value, such as ORIENTATION_UNDEFINED, leaves the current
     * manager in place.
     */
    public final void updateLayoutManager(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(getContext(), 2);

            rvAsset.setLayoutManager(gridLayoutManager);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getContext());

            rvAsset.setLayoutManager(layoutManager);

        }

    }

}
