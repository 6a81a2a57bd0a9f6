/*
 * Renders each CarouselModel as a row with a title, an optional underlined "see all" button and a
 * horizontally scrolling inner RecyclerView of that row's assets. Binding builds a fresh
 * AssetAdapter for every row and passes it the context, host fragment, asset click callback and
 * previous fragment id received at construction. The see-all button's destination depends on the
 * runtime type of the host fragment, so the same adapter serves two different screens.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import app.rehab.nav.ActionElencoTipologieToDettaglioTipologia;
import app.rehab.nav.ActionRiabilitazioneHomeToFavoriti;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.ElencoTipologieFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CarouselModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.utils.AssetUtils;

import java.util.List;
import java.util.Objects;

@Keep
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
    /**
     * Rows to show. It may be null, in which case getItemCount reports zero rows.
     */
    private List<CarouselModel> mListCarousel;
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private Fragment mFragment;
    private OnAssetAdapterItemClicked mOnAssetAdapterItemClicked;

    /**
     * Passed unchanged to every inner AssetAdapter. Being final, it stays the same for the
     * adapter's whole lifetime.
     */
    private final Integer mPreviousFragmentId;

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView titleText;
        public Button seeAllButton;
        public RecyclerView assetRecyclerView;

        public CarouselViewHolder(View view) {
            super(view);
            rowView = view;
            titleText = view.findViewById(R.id.titleTipologia);
            seeAllButton = view.findViewById(R.id.vediTutti);
            assetRecyclerView = view.findViewById(R.id.recyclerViewAsset);
        }
    }

    /**
     * Swaps the backing list without calling any notify method, so the caller has to trigger a
     * refresh before the RecyclerView redraws.
     */
    public void setListAsset(List<CarouselModel> mListCarousel) {
        this.mListCarousel = mListCarousel;
    }

    public CarouselAdapter(Context mContext, List<CarouselModel> mListCarousel,
                           ItemClickListener mItemClickListener, Fragment mFragment,
                           OnAssetAdapterItemClicked mOnAssetAdapterItemClicked, Integer mPreviousFragmentId) {
        this.mContext = mContext;
        this.mListCarousel = mListCarousel;
        this.mItemClickListener = mItemClickListener;
        this.mFragment = mFragment;
        this.mOnAssetAdapterItemClicked = mOnAssetAdapterItemClicked;
        this.mPreviousFragmentId = mPreviousFragmentId;
    }

    @Override
    public int getItemCount() {
        if (Objects.nonNull(mListCarousel)) return mListCarousel.size();
        return 0;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params declared in carousel_asset are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_asset, parent, false);
        return new CarouselViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder holder, final int position) {
        final CarouselModel carouselModel = mListCarousel.get(position);
        holder.titleText.setText(carouselModel.getName());

        // OR-ing keeps the button's existing paint flags and adds underline. Repeating this on a
        // rebind leaves the flags unchanged.
        holder.seeAllButton.setPaintFlags(holder.seeAllButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // GONE, not INVISIBLE, so a row with see-all disabled reserves no space for the button.
        holder.seeAllButton.setVisibility(carouselModel.isEnabledVediTutti() ? View.VISIBLE : View.GONE);
        holder.seeAllButton.setOnClickListener(v -> {
            // A type-list host opens the detail screen for this carousel's id, and the home host
            // opens favourites for its category id. With any other host fragment the click does
            // nothing.
            if (mFragment instanceof ElencoTipologieFragment) {
                Navigation.findNavController(holder.rowView).navigate(
                        new ActionElencoTipologieToDettaglioTipologia(carouselModel.getId())
                );
            } else if (mFragment instanceof RiabilitazioneAmputatiHomeFragment) {
                Navigation.findNavController(holder.rowView).navigate(
                        new ActionRiabilitazioneHomeToFavoriti(carouselModel.getCategoryId())
                );
            }
        });

        // A new inner adapter and layout manager are created at every bind, so a recycled row
        // rebuilds its asset list from the current model and starts at the first item.
        AssetAdapter assetAdapter = new AssetAdapter(mContext, mFragment, true, carouselModel.getAssetList(), mOnAssetAdapterItemClicked, mPreviousFragmentId);
        holder.assetRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AssetUtils.createCarousel(mContext, holder.assetRecyclerView);
        holder.assetRecyclerView.setAdapter(assetAdapter);
    }
}
