/*
 * Builds a home screen with a two-column grid of category cards and, for logged-in users, a
 * vertical list of carousels holding recently viewed and favourite assets, all filled from one
 * dashboard request. onCreateView styles the host activity's action bar, starts loadDashboard,
 * then attaches both adapters before any data has arrived. The asynchronous callback later
 * replaces the categories and carousels fields and pushes them into the adapters. Tapping a card
 * goes through onClick to one of two navigation actions. Toggling a favourite is handed to the
 * activity with loadDashboard as its callback.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.ActionHomeToInformativa;
import app.rehab.nav.ActionRiabilitazioneHomeToElencoTipologie;
import app.rehab.nav.CategoryIdPredicate;
import app.rehab.nav.ProblemErrorConsumer;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.CardHomeAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.CarouselAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.MacroCategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.DashboardResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RiabilitazioneAmputatiHomeFragment extends Fragment implements ItemClickListener , OnAssetAdapterItemClicked {


    /**
     * Host activity, cast in onCreateView; the network callbacks use it for progress, errors and
     * strings.
     */
    public RiabilitazioneAmputatiHomeActivity activity;

    public View rootView;

    @BindView(R.id.recyclerViewCardHome)
    public RecyclerView mRecyclerViewCard;

    @BindView(R.id.recyclerViewCarousel)
    public RecyclerView mRecyclerViewCarousel;

    public static final int initialPosition = 0;

    public CardHomeAdapter cardAdapter;

    public CarouselAdapter carouselAdapter;

    public ArrayList<CarouselModel> carousels;

    /**
     * Null until the first successful dashboard response, so onClick depends on that response
     * having arrived.
     */
    public List<CategoryModel> categories;

    /**
     * Replaced in onCreateView by the login state; Retrofit delivers the callback on the main
     * thread after onCreateView returns, so the callback reads the updated value.
     */
    public Boolean carouselVisible = true;

    @Override
    public void onClick(String categoryId) {
        // Finds the tapped category in the last loaded list; get() throws NoSuchElementException
        // when no category has that id.
        CategoryModel categoryModel = categories.stream().filter(new CategoryIdPredicate(categoryId)).findFirst().get();
        NavDirections action;
        // Acknowledged categories open the type list; any other category opens the information
        // screen with both extra arguments null.
        if (categoryModel.isAcknowledgment()) {
            action = new ActionRiabilitazioneHomeToElencoTipologie(categoryModel);
        } else {
            action = new ActionHomeToInformativa(categoryModel, null, null);
        }
        Navigation.findNavController(rootView).navigate(action);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // categories and carousels are still unset at this point and are filled in by the callback
        // started below.
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_riabilitazione_amputati_home, container, false);
        ButterKnife.bind(this, rootView);

        activity = (RiabilitazioneAmputatiHomeActivity) getActivity();
        activity.setStatusBar(R.color.colorAccent, true);
        @ColorInt int colorStart = Color.parseColor(activity.getString(R.color.colorBgBlue));
        ColorDrawable colorDrawable = new ColorDrawable(colorStart);
        Drawable iconHome = activity.getResources().getDrawable(R.drawable.abc_ic_ab_back_material, activity.getTheme());
        // Tints the back arrow with the primary colour; SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        iconHome.setColorFilter(activity.getResources().getColor(R.color.colorPrimary, activity.getTheme()), PorterDuff.Mode.SRC_ATOP);
        activity.getSupportActionBar().setDisplayShowCustomEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setBackgroundDrawable(colorDrawable);
        activity.getSupportActionBar().setHomeAsUpIndicator(iconHome);

        loadDashboard();

        carouselVisible = CloudApiManager.getInstance(getContext()).isLoggedIn();

        // The adapter is built with categories still null; the callback later supplies the list
        // through setListCategorie.
        cardAdapter = new CardHomeAdapter(getContext(), categories, this);
        mRecyclerViewCard.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewCard.setAdapter(cardAdapter);

        // The fragment is passed three times, so it receives every listener callback the carousel
        // adapter raises.
        carouselAdapter = new CarouselAdapter(getContext(), carousels, this, this, this, null);
        mRecyclerViewCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewCarousel.setAdapter(carouselAdapter);

        return rootView;
    }

    public void loadDashboard() {
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());

        // Sends the bearer token of the current session with the request; the response is read as
        // a raw body and parsed by hand in the callback.
        Call<ResponseBody> call = apiManager.utilityService.getDashboard(apiManager.getBearerToken());

        // The progress indicator is shown and hidden only when the host is a BaseAuthActivity.
        if (getActivity() instanceof BaseAuthActivity) {
            activity.showProgress();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getActivity() instanceof BaseAuthActivity) {
                    activity.hideProgress();
                }
                Objects.requireNonNull(activity);
                ProblemErrorConsumer errorConsumer = new ProblemErrorConsumer(activity);
                DashboardResponse dashboardResponse = null;
                try {
                    JSONObject json = null;
                    // A successful body and an error body are both parsed as JSON; text that is
                    // not JSON throws JSONException and leads to the network error below.
                    if (Objects.nonNull(response.body())) {
                        json = new JSONObject(response.body().string());
                    } else {
                        json = new JSONObject(response.errorBody().string());
                    }
                    ObjectMapper mapper = new ObjectMapper(null, null, null);
                    // Only a 2xx response is mapped to DashboardResponse; other codes pass their
                    // JSON to the error consumer and leave dashboardResponse null, so the lists
                    // stay unchanged.
                    if (response.isSuccessful()) {
                        dashboardResponse = mapper.readValue(json.toString(), DashboardResponse.class);
                    } else {
                        errorConsumer.accept(json);
                    }
                } catch (JSONException | IOException e) {
                    Log.e("Error: ", e.getMessage(), e);
                    if (getActivity() instanceof BaseAuthActivity) {
                        activity.showNetworkError();
                    }
                }
                if (Objects.nonNull(dashboardResponse)) {
                    // Only the first macro category is used, so its category list becomes the
                    // whole grid; an empty macro category list would throw here.
                    MacroCategoryModel macroCategoryModel = dashboardResponse.getMacroCategoryList().get(0);
                    categories = macroCategoryModel.getCategoryList();
                    cardAdapter.setListCategorie(categories);
                    cardAdapter.notifyDataSetChanged();
                    if (carouselVisible) {
                        // Carousels are rebuilt from the last viewed and the favourite assets
                        carousels = new ArrayList<>();
                        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(dashboardResponse.getLastViews())) {
                            String title = activity.getString(R.string.ultimi_visualizzati);
                            ArrayList<AssetPreviewModel> lastViews = dashboardResponse.getLastViews();
                            CarouselModel lastViewsCarousel = new CarouselModel(false);
                            lastViewsCarousel.setName(title);
                            lastViewsCarousel.setAssetList(lastViews);
                            // Recently viewed assets can come from several categories, so this
                            // carousel gets category id 0.
                            lastViewsCarousel.setCategoryId(0);
                            carousels.add(lastViewsCarousel);
                        }
                        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(dashboardResponse.getLastFavourites())) {
                            String title = activity.getString(R.string.preferiti);
                            // The favourites carousel takes the category id of its first asset.
                            int categoryId = dashboardResponse.getLastFavourites().get(0).getCategoryId();
                            ArrayList<AssetPreviewModel> lastFavourites = dashboardResponse.getLastFavourites();
                            CarouselModel favouritesCarousel = new CarouselModel(true);
                            favouritesCarousel.setName(title);
                            favouritesCarousel.setAssetList(lastFavourites);
                            favouritesCarousel.setCategoryId(categoryId);
                            carousels.add(favouritesCarousel);
                        }
                        // The adapter is updated only when at least one carousel was built; when
                        // both lists are empty it keeps the carousels it already had.
                        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(dashboardResponse.getLastViews()) || !com.google.android.gms.common.util.CollectionUtils.isEmpty(dashboardResponse.getLastFavourites())) {
                            carouselAdapter.setListAsset(carousels);
                            carouselAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call with no HTTP response hides the progress indicator and shows the
                // network error, but only for a BaseAuthActivity host.
                if (getActivity() instanceof BaseAuthActivity) {
                    activity.hideProgress();
                    activity.showNetworkError();
                }
                t.getMessage();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every carousel row so the items are laid out again for the new configuration.
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFavouriteClicked(Boolean added, ImageButton button, int itemPosition, int carouselPosition) {
        // Hands the favourite change to the activity with loadDashboard as the callback it
        // receives.
        activity.updateFavourite(added, button, itemPosition, carouselPosition, this::loadDashboard);
    }
}
