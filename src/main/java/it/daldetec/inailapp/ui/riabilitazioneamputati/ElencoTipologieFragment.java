/*
 * Shows the typologies of one category. onCreateView reads the required CategoryModel argument,
 * puts its name in the toolbar and the header, and asks the cloud API for that category's typology
 * list using the bearer token. An ElencoTipologieCallback that holds this fragment handles the
 * reply, and the carousel RecyclerView is wired to a CarouselAdapter right after the request is
 * queued. The full-information button navigates onward with the category, and onPause keeps the
 * scroll offset in scrollY.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.ActionElencoTipologieToInformativa;
import app.rehab.nav.ElencoTipologieArgs;
import app.rehab.nav.ElencoTipologieCallback;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.adapter.CarouselAdapter;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implements OnAssetAdapterItemClicked so the carousel adapter can report favourite taps back
 * here; the adapter gets this instance for both of its listener parameters.
 */
public class ElencoTipologieFragment extends Fragment implements OnAssetAdapterItemClicked {

    public View rootView;
    public RiabilitazioneAmputatiHomeActivity activity;

    @BindView(R.id.titleCategoria) public TextView titleCategoria;
    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerViewCarousel) public RecyclerView mRecyclerViewCarousel;
    @BindView(R.id.buttonInformativaCompleta) public Button btnInformativaCompleta;

    public CarouselAdapter carouselAdapter;
    public ArrayList<CarouselModel> carouselList;
    /**
     * Vertical offset of nestedScrollView, recorded in onPause; it stays 0 until the fragment has
     * been paused once.
     */
    public int scrollY;
    public CategoryModel category;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        rootView = inflater.inflate(R.layout.fragment_elenco_tipologie, container, false);

        ButterKnife.bind(this, rootView);

        // read the "categoria" navigation argument
        Bundle arguments = getArguments();
        HashMap<String, Object> map = new HashMap<>();
        // The bundle needs this class loader before get() so the Parcelable or Serializable
        // CategoryModel can be rebuilt from it; without it, unparcelling can fail to find the
        // class.
        arguments.setClassLoader(ElencoTipologieArgs.class.getClassLoader());
        if (!arguments.containsKey("categoria")) {
            throw new IllegalArgumentException("Required argument \"categoria\" is missing and does not have an android:defaultValue");
        }
        // Guards the cast below: the argument can only travel in a bundle if CategoryModel
        // implements Parcelable or Serializable, otherwise this throws
        // UnsupportedOperationException before anything is read.
        if (!Parcelable.class.isAssignableFrom(CategoryModel.class)
                && !Serializable.class.isAssignableFrom(CategoryModel.class)) {
            throw new UnsupportedOperationException(CategoryModel.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        CategoryModel categoria = (CategoryModel) arguments.get("categoria");
        if (categoria == null) {
            throw new IllegalArgumentException("Argument \"categoria\" is marked as non-null but was passed a null value.");
        }
        // The map only passes the value through, so category ends up as the same object read from
        // the bundle.
        map.put("categoria", categoria);

        category = (CategoryModel) map.get("categoria");

        activity = ((RiabilitazioneAmputatiHomeActivity)getActivity());

        // The toolbar is set up first and then titled with the category name, and the same name
        // also fills the on-screen header.
        activity.setupToolbar();

        activity.setColoredTitle(category.getName());

        titleCategoria.setText(category.getName());

        int categoryId = category.getId();

        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());

        Call<ResponseBody> call = apiManager.utilityService.getTypologyList(
                apiManager.getBearerToken(), categoryId);

        // The spinner is shown only when the host is a BaseAuthActivity; activity is the same
        // host, cast to the home activity.
        if(getActivity() instanceof BaseAuthActivity)
            activity.showProgress();

        // enqueue returns at once, and Retrofit delivers the reply on the main thread only after
        // onCreateView has returned, so the adapter built below already exists when the callback
        // runs.
        call.enqueue(new ElencoTipologieCallback(this));

        // The adapter is built from carouselList as it is at this point, with this fragment passed
        // for both listener parameters and null for the two others.
        carouselAdapter = new CarouselAdapter(getContext(), carouselList, null, this, this, null);
        mRecyclerViewCarousel.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewCarousel.setAdapter(carouselAdapter);

        return rootView;
    }

    @Override
    public void onFavouriteClicked(Boolean isChecked, ImageButton view, int position, int elementId) {
        // The null last argument means nothing runs after the favourite change, whereas the
        // favourites screen passes a reload there.
        activity.updateFavourite(isChecked, view, position,elementId, null);
    }

    @OnClick(R.id.buttonInformativaCompleta)
    public void submitInformativaCompleta() {

        // The action carries the current category, and the two nulls leave the other action
        // parameters empty.
        ActionElencoTipologieToInformativa action = new ActionElencoTipologieToInformativa(category, null, null);

        // The flag is put into the action's argument map after construction, so it travels in the
        // same bundle as the category.
        action.arguments.put("isOnlyReading", true);

        Navigation.findNavController(rootView).navigate(action);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every carousel row for the new configuration; the layout manager set in
        // onCreateView is kept.
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset is only recorded here; nothing in this class scrolls back to it.
        scrollY = nestedScrollView.getScrollY();
    }
}
