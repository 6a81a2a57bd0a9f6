/*
 * Lists the assets of one category typology and lets the user open a filter screen for it.
 * onCreate gets an activity-scoped ResultsViewModel, whose results map holds the current filters.
 * onCreateView reads the required categoryTypologyId argument, sends those filters with the
 * typology detail request, and hands the reply to DettaglioTipologiaCallback together with this
 * fragment. The list is a single column in portrait and a two-column grid in landscape. The
 * filters are reset when the fragment is destroyed for good.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.ActionTipologiaToFiltri;
import app.rehab.nav.DettaglioTipologiaCallback;
import app.rehab.nav.DettaglioTipologiaFragmentArgs;
import app.viewmodel.ResultsViewModel;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.AssetAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.TypologyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DettaglioTipologiaFragment extends Fragment implements  OnAssetAdapterItemClicked{
    @BindView(R.id.btnFiltri)
    public Button btnFiltri;
    @BindView(R.id.filtriInseriti)
    public TextView filtriInseriti;
    @BindView(R.id.recyclerViewAsset)
    public RecyclerView recyclerViewAsset;
    @BindView(R.id.filterLy)
    public ConstraintLayout filterLy;
    @BindView(R.id.filterAssetEmpty)
    public LinearLayout filterAssetEmpty;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    public AssetAdapter assetAdapter;
    /**
     * Vertical scroll offset of the nested scroll view in pixels, recorded on each pause.
     */
    public int scrollPosition;
    public ArrayList<AssetPreviewModel> assets = new ArrayList<>();
    public ResultsViewModel viewModel;
    public RiabilitazioneAmputatiHomeActivity homeActivity;
    public View rootView;
    public TypologyResponse typology;
    public int categoryTypologyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dettaglio_tipologia, container, false);
        ButterKnife.bind(this,rootView);
        homeActivity = (RiabilitazioneAmputatiHomeActivity)getActivity();


        Bundle arguments = getArguments();
        HashMap<String, Object> argumentMap = new HashMap<>();
        arguments.setClassLoader(DettaglioTipologiaFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("categoryTypologyId")) {
            throw new IllegalArgumentException("Required argument \"categoryTypologyId\" is missing and does not have an android:defaultValue");
        }
        argumentMap.put("categoryTypologyId", arguments.getInt("categoryTypologyId"));
        // The containsKey check above guarantees a value, so unboxing the Integer from argumentMap
        // cannot meet null.
        categoryTypologyId = (Integer) argumentMap.get("categoryTypologyId");
        homeActivity.setupToolbar();
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        // viewModel is set in onCreate, which runs before onCreateView. If its results LiveData is
        // null, no filters are sent; otherwise its current map, which may itself be null, is sent.
        Map<String, String> filterMap =  Objects.nonNull(viewModel.results) ? viewModel.results.getValue() : null;
        Call<ResponseBody> call = apiManager.utilityService
                .getTypologyDetail(apiManager.getBearerToken(), categoryTypologyId, filterMap);
        // Progress is shown only for a BaseAuthActivity host; the request is enqueued either way.
        if(getActivity() instanceof BaseAuthActivity) {
            homeActivity.showProgress();
        }
        call.enqueue(new DettaglioTipologiaCallback(this));
        assetAdapter = new AssetAdapter(getContext(), this, false, assets, this, getId());

        updateLayoutManager(getResources().getConfiguration().orientation);
        recyclerViewAsset.setAdapter(assetAdapter);
        return rootView;
    }

    @Override
    public void onFavouriteClicked(Boolean favourite, ImageButton button, int categoryTypologyId, int assetId) {
        // Delegates the favourite request to the activity, with a null last argument.
        homeActivity.updateFavourite(favourite, button, categoryTypologyId, assetId, null);
    }
    @OnClick(R.id.btnFiltri)
    public void submitBtnFiltri(){
        // Passes the typology held at click time, null until it has been assigned, with a null
        // second argument.
        ActionTipologiaToFiltri action = new ActionTipologiaToFiltri(typology, null);
        Navigation.findNavController(rootView).navigate(action);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutManager(newConfig.orientation);
        // The adapter is refreshed after the manager swap so its items are rebound under the new
        // layout.
        assetAdapter.notifyDataSetChanged();
    }
    /**
     * Portrait gives a single-column LinearLayoutManager and landscape a two-column
     * GridLayoutManager. Any other value, such as ORIENTATION_UNDEFINED, returns and leaves the
     * current manager in place.
     */
    public final void updateLayoutManager(int orientation) {
        RecyclerView.LayoutManager layoutManager;
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = new LinearLayoutManager(getContext());
        } else if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(getContext(), 2);
        } else {
            return;
        }
        recyclerViewAsset.setLayoutManager(layoutManager);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares this ResultsViewModel instance with any fragment that
        // asks the same activity for it.
        viewModel = new ViewModelProvider(getActivity()).get(ResultsViewModel.class);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the typology drops its filters; the activity's other view models are left to
        // the activity, and a configuration change keeps the filters.
        if (!getActivity().isChangingConfigurations()) {
            viewModel.results.setValue(new HashMap<>());
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        scrollPosition = nestedScrollView.getScrollY();
    }

}
