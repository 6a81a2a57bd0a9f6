/*
 * Binds a list of AssetPreviewModel items to card views in a RecyclerView, sizing each card from
 * the screen width and orientation and wiring its play button, title and favourite button. When a
 * view holder is created, setHeightTitleTags measures every asset's title and tags once on that
 * freshly inflated card to find the tallest of each, and onBindViewHolder later forces those
 * heights so cards placed side by side line up. The concrete class of the hosting fragment given
 * to the constructor decides which navigation action the play button and title use. Favourite taps
 * go to the OnAssetAdapterItemClicked callback rather than being handled here.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.CloudApiManager;
import app.rehab.nav.ActionDettaglioEsercizioToAssetPlayer;
import app.rehab.nav.ActionElencoTipologieToAssetPlayer;
import app.rehab.nav.ActionElencoTipologieToDettaglioEsercizio;
import app.rehab.nav.ActionFavoritiToAssetPlayer;
import app.rehab.nav.ActionFavoritiToDettaglioEsercizio;
import app.rehab.nav.ActionRiabilitazioneHomeToAssetPlayer;
import app.rehab.nav.ActionRiabilitazioneHomeToDettaglioEsercizio;
import app.rehab.nav.ActionTipologiaToAssetPlayer;
import app.rehab.nav.ActionTipologiaToEsercizio;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioTipologiaFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.ElencoTipologieFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.FavoritiFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.OnAssetAdapterItemClicked;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.utils.AssetUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@Keep
public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero items; setListAsset swaps this
     * reference.
     */
    private List<AssetPreviewModel> mListAsset;
    private final Context mContext;
    /**
     * Tallest measured title and tags heights in pixels across the whole list. They stay null
     * until the first onCreateViewHolder and are always assigned together.
     */
    private Integer heightTitle, heightTags;
    /**
     * Picks the layout path in onBindViewHolder: carousel cards with fixed text heights and edge
     * margins, or a list with a divider (and two columns in landscape).
     */
    private final boolean mIsCarousel;
    /**
     * Only the runtime class of this fragment is used, to choose the navigation action in
     * navigateFromAsset and openAssetDetail.
     */
    private final Fragment mFragment;
    /**
     * Destination id that the self-navigation in openAssetDetail pops back to and passes on as an
     * argument. It is unboxed there, so it must be non-null when the host is
     * DettaglioEsercizioFragment.
     */
    private final Integer mPreviousFragmentId;
    private final OnAssetAdapterItemClicked mOnAssetAdapterItemClicked;

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout constraintCard;
        public final TextView tagsText, titleText;
        public final View rootView, divider;
        public final ImageView imageBackground;
        public final ImageButton playButton, favouriteButton;
        /**
         * Margins of the card as inflated, kept so onBindViewHolder can restore them on a recycled
         * holder that earlier got first- or last-position margins.
         */
        public final int defaultLeftMargin, defaultRightMargin;

        public AssetViewHolder(View view) {
            super(view);

            this.rootView = view;

            this.constraintCard = view.findViewById(R.id.constraintCardAsset);
            this.tagsText = view.findViewById(R.id.tagAsset);
            this.titleText = view.findViewById(R.id.titleAsset);
            this.divider = view.findViewById(R.id.divider);
            this.imageBackground = view.findViewById(R.id.imgBackground);
            this.playButton = view.findViewById(R.id.buttonPlay);
            this.favouriteButton = view.findViewById(R.id.buttonFavourite);

            // The later casts to RecyclerView.LayoutParams in onBindViewHolder only succeed if the
            // card is the root of the item view.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) this.constraintCard.getLayoutParams();
            this.defaultLeftMargin = params.leftMargin;
            this.defaultRightMargin = params.rightMargin;
        }
    }

    //constructor
    public AssetAdapter(Context context,
                        Fragment fragment,
                        boolean isCarousel,
                        List<AssetPreviewModel> listAsset,
                        OnAssetAdapterItemClicked onAssetAdapterItemClicked,
                        Integer previousFragmentId){
        mContext = context;
        mListAsset = listAsset;
        mFragment = fragment;
        mIsCarousel = isCarousel;
        mOnAssetAdapterItemClicked = onAssetAdapterItemClicked;
        mPreviousFragmentId = previousFragmentId;
    }

    /*preleva width del dispositivo*/
    private int getDeviceWidth() {
        // The cast means mContext must be an Activity. In landscape only half the width is
        // returned, for example 2400 px becomes 1200 px, because cards there take half the screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //prendi dimensioni schermo
        ((Activity)mContext).getWindowManager().
                getDefaultDisplay().getMetrics(displayMetrics);
        //distingue tra portrait e landscape
        if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            return displayMetrics.widthPixels;
        else return displayMetrics.widthPixels / 2;
    }

    //prendi pixel da dimensione dpi definite in res/values/dimens.xml
    private int getDpInPx(int id) {
        // Converts a dimension resource to whole pixels using the current display density.
        return mContext.getResources().getDimensionPixelSize(id);
    }

    /**
     * Runs its measuring loop only while either cached height is null, so after the first holder
     * every later call does nothing. It writes each asset's text into the new card's text views
     * and measures them, keeping the largest values. For example, titles measuring 60, 90 and 75
     * px leave heightTitle at 90. The text written here is replaced when the holder is bound. With
     * an empty list both heights stay null.
     */
    private void setHeightTitleTags(View view) {
        if(Objects.isNull(heightTitle) || Objects.isNull(heightTags)) {
            TextView titleText = view.findViewById(R.id.titleAsset);
            TextView tagsText = view.findViewById(R.id.tagAsset);

            //for each asset calculate height of text view of title and tags and than save max height
            mListAsset.stream().forEach(asset -> {
                titleText.setText(asset.getTitle());
                tagsText.setText(AssetUtils.getPropertyValues(asset));

                Integer newHeightTitle = getTextViewHeight(titleText, true);
                Integer newHeightTags = getTextViewHeight(tagsText, true);

                // The first asset sets both values; later assets can only raise them.
                if (Objects.isNull(heightTitle) || Objects.isNull(heightTags)) {
                    heightTitle = newHeightTitle;
                    heightTags = newHeightTags;
                } else {
                    if (heightTitle < newHeightTitle)
                        heightTitle = newHeightTitle;
                    if (heightTags < newHeightTags)
                        heightTags = newHeightTags;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (Objects.nonNull(mListAsset)) return mListAsset.size();
        else return 0;
    }

    /* QUESTA FUNZIONE CALCOLA L'ALTEZZA IN BASE AL CONTENUTO */
    public int getTextViewHeight(TextView textView, boolean withMargins) {
        // Measures with an AT_MOST width and an UNSPECIFIED height, so the text wraps at the
        // usable width and the result is the height needed for every line. With margins the width
        // is reduced by two 24 dp margins. For example, 1080 px in portrait with margin_24_dp at
        // 72 px gives a 936 px limit.
        int deviceWidth = getDeviceWidth();

        textView.measure(
                View.MeasureSpec.makeMeasureSpec((withMargins ?
                        (deviceWidth - (getDpInPx(R.dimen.margin_24_dp) * 2)) :
                        deviceWidth), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return textView.getMeasuredHeight();
    }

    @Override
    public AssetAdapter.AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //per ogni viewholder crea una vista
        View assetCard = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.card_asset, parent, false);
        //trova la miglior altezza tra tutti
        setHeightTitleTags(assetCard);
        AssetViewHolder assetViewHolder = new AssetViewHolder(assetCard);
        return assetViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AssetAdapter.AssetViewHolder holder, int position) {

        // The default card width is the device width from getDeviceWidth (already halved in
        // landscape) minus a 24 dp margin on each side.
        AssetPreviewModel asset = mListAsset.get(position);
        // Set width to card
        holder.constraintCard.getLayoutParams().width =
                getDeviceWidth() - (getDpInPx(R.dimen.margin_24_dp)*2);

        //se è in orientamento landscape considera spazio più ristretto (1/2 meno padding start and end)
        if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mIsCarousel) {
            // Landscape carousel cards subtract only 24 dp plus 6 dp from the half-screen width,
            // so they come out wider than the default.
            holder.constraintCard.getLayoutParams().width =
                    getDeviceWidth() - (getDpInPx(R.dimen.margin_24_dp) + getDpInPx(R.dimen.margin_6_dp));
        }

        // If user is not logged don't show the favorites button
        if(CloudApiManager.getInstance(mContext).isLoggedIn()) holder.favouriteButton.setVisibility(View.VISIBLE);
        else holder.favouriteButton.setVisibility(View.GONE);

        //setup margins
        if(mListAsset.size() != 1 && mIsCarousel) {
            //set height title
            holder.titleText.setHeight(heightTitle);
            // Fixing both text views to the cached maximum heights gives every carousel card the
            // same height. Ellipsis plus a line cap (3 for the title, 2 for the tags) trims
            // anything that would still overflow.
            holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
            holder.titleText.setMaxLines(3);

            //set height tags
            holder.tagsText.setHeight(heightTags);
            holder.tagsText.setEllipsize(TextUtils.TruncateAt.END);
            holder.tagsText.setMaxLines(2);

            //setup margins
            ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                    holder.defaultLeftMargin;
            ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                    holder.defaultRightMargin;
            // The defaults were restored just above, so middle cards keep them. The first card
            // gets 24 dp on the left and 12 dp on the right, and the last card gets 24 dp on the
            // right. With three items that gives position 0 24/12, position 1 the defaults, and
            // position 2 12/24.
            if (position != 0) {
                if (position == mListAsset.size() - 1) {
                    // With exactly two items the last card keeps its default left margin and only
                    // its right margin becomes 24 dp.
                    if(mListAsset.size() != 2)
                        ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                                getDpInPx(R.dimen.margin_12_dp);

                    ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                            getDpInPx(R.dimen.margin_24_dp);
                }
            } else {
                ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                        getDpInPx(R.dimen.margin_24_dp);
                ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                        getDpInPx(R.dimen.margin_12_dp);
            }
        } else {
            // This branch also handles a carousel holding a single asset, which leaves the divider
            // as the layout defines it.
            if (!mIsCarousel) holder.divider.setVisibility(View.VISIBLE);

            //setta altezza minima uguale sia per titolo che per i tags
            holder.titleText.setMinLines(1);
            holder.tagsText.setMinLines(1);

            // In portrait the list is one column with 24 dp on both sides. In landscape it becomes
            // two columns: cached heights are applied, the width drops by padding_24_dp plus
            // padding_12_dp, and odd positions get 12/24 dp margins as the right column while even
            // positions get 24/12 dp as the left. For example, position 3 is odd and gets 12 dp
            // left and 24 dp right.
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                        getDpInPx(R.dimen.margin_24_dp);
                ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                        getDpInPx(R.dimen.margin_24_dp);
            } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //setup dimensions
                //set height title
                holder.titleText.setHeight(heightTitle);
                // Using the same cached heights in landscape keeps the two cards of a row at equal
                // height.
                holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
                holder.titleText.setMaxLines(3);

                //set height tags
                holder.tagsText.setHeight(heightTags);
                holder.tagsText.setEllipsize(TextUtils.TruncateAt.END);
                holder.tagsText.setMaxLines(2);

                // Set width to card
                holder.constraintCard.getLayoutParams().width =
                        getDeviceWidth() - (getDpInPx(R.dimen.padding_24_dp) + getDpInPx(R.dimen.padding_12_dp));

                //setup margins
                if (position % 2 != 0) {
                    ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                            getDpInPx(R.dimen.margin_12_dp);
                    ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                            getDpInPx(R.dimen.margin_24_dp);
                } else {
                    ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).leftMargin =
                            getDpInPx(R.dimen.margin_24_dp);
                    ((RecyclerView.LayoutParams)holder.constraintCard.getLayoutParams()).rightMargin =
                            getDpInPx(R.dimen.margin_12_dp);
                }
            }
        }

        // Set text to title
        holder.titleText.setText(asset.getTitle());
        // Adding underline to title
        holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Set text to tags
        String propertiesStr = AssetUtils.getPropertyValues(asset);
        // The card's accessibility label joins the card string, the title, a comma, the tags
        // string and the tag values, so screen readers announce both title and tags.
        String contentDescription = mContext.getString(R.string.accessibilita_card) +
                asset.getTitle() +
                ", " +
                mContext.getString(R.string.accessibilita_tags)+
                propertiesStr;
        holder.tagsText.setText(propertiesStr);

        //set contentDescription
        holder.constraintCard.setContentDescription(contentDescription);

        //open asset player
        holder.playButton.setOnClickListener(v -> navigateFromAsset(asset, holder, v));
        //open detail fragment
        holder.titleText.setOnClickListener(v -> openAssetDetail(asset, holder, v));

        // The description names the action a tap would perform: remove if the asset is a
        // favourite, add otherwise.
        if (asset.isFavourite()) holder.favouriteButton.setContentDescription(
                mContext.getString(R.string.accessibilita_rimuovi_dai_preferiti));
        else holder.favouriteButton.setContentDescription(
                mContext.getString(R.string.accessibilita_aggiungi_ai_preferiti));
        // This selected state is read back by toggleFavourite to work out the state being
        // requested.
        holder.favouriteButton.setSelected(asset.isFavourite());
        holder.favouriteButton.setOnClickListener(v -> toggleFavourite(holder, asset, v));

        // Without a non-empty thumbnail URL the default drawable is set, which also clears an
        // image left on a recycled holder.
        if (Objects.nonNull(asset.getUrlThumbnail()) && !asset.getUrlThumbnail().isEmpty()) {
            AssetUtils.loadThumbnailImage(holder.rootView, asset.getUrlThumbnail(), holder.imageBackground);
        } else {
            holder.imageBackground.setImageResource(R.drawable.card_image_asset_default);
        }
    }

    //Open asset player
    private void navigateFromAsset(AssetPreviewModel asset, AssetViewHolder holder, View view) {
        // Maps the host fragment's class to a generated action carrying the asset. The Tipologia
        // and Favoriti actions get null as their second argument. For any other host the action
        // stays null and the tap does nothing.
        NavDirections action = null;

        if      (mFragment instanceof RiabilitazioneAmputatiHomeFragment)
            action = new ActionRiabilitazioneHomeToAssetPlayer(asset);
        else if (mFragment instanceof ElencoTipologieFragment)
            action = new ActionElencoTipologieToAssetPlayer(asset);
        else if (mFragment instanceof DettaglioTipologiaFragment)
            action = new ActionTipologiaToAssetPlayer(asset, null);
        else if (mFragment instanceof DettaglioEsercizioFragment)
            action = new ActionDettaglioEsercizioToAssetPlayer(asset);
        else if (mFragment instanceof FavoritiFragment)
            action = new ActionFavoritiToAssetPlayer(asset, null);

        if(Objects.nonNull(action)) Navigation.findNavController(holder.rootView).navigate(action);
    }

    //Open asset detail
    private void openAssetDetail(AssetPreviewModel asset, AssetViewHolder holder, View view) {
        // Inside an exercise detail, the same detail destination is opened again for the tapped
        // asset. setPopUpTo with inclusive false first removes entries above mPreviousFragmentId
        // and keeps that destination, so chained detail taps do not pile up on the back stack.
        if (mFragment instanceof DettaglioEsercizioFragment) {
            int categoryTypologyId = asset.getCategoryTypologyId();
            int assetId = asset.getId();
            int previousFragmentId = mPreviousFragmentId;
            HashMap<String, Integer> arguments = new HashMap<>();
            arguments.put("categoryTypologyId", categoryTypologyId);
            arguments.put("assetId", assetId);
            arguments.put("previousFragmentId", previousFragmentId);
            // navigate to itself, popping back to the previous fragment
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(mPreviousFragmentId, false)
                    .build();
            NavController navController = Navigation.findNavController(holder.rootView);
            // The Bundle keys must match the argument names that
            // action_dettaglioEsercizioFragment_self's destination reads.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("categoryTypologyId")) {
                bundle.putInt("categoryTypologyId", arguments.get("categoryTypologyId"));
            }
            if (arguments.containsKey("assetId")) {
                bundle.putInt("assetId", arguments.get("assetId"));
            }
            if (arguments.containsKey("previousFragmentId")) {
                bundle.putInt("previousFragmentId", arguments.get("previousFragmentId"));
            }
            navController.navigate(R.id.action_dettaglioEsercizioFragment_self, bundle, navOptions);
            return;
        }

        // Every other host uses a generated action with the category typology id, the asset id and
        // the nav controller's current destination id. Hosts not listed below produce no
        // navigation.
        NavDirections action = null;

        if      (mFragment instanceof ElencoTipologieFragment)
            action = new ActionElencoTipologieToDettaglioEsercizio(
                            asset.getCategoryTypologyId(),
                            asset.getId(),
                            Navigation.findNavController(holder.rootView).getCurrentDestination().getId()
                    );
        else if (mFragment instanceof DettaglioTipologiaFragment)
            action = new ActionTipologiaToEsercizio(
                            asset.getCategoryTypologyId(),
                            asset.getId(),
                            Navigation.findNavController(holder.rootView).getCurrentDestination().getId(), null
                    );
        else if (mFragment instanceof RiabilitazioneAmputatiHomeFragment)
            action = new ActionRiabilitazioneHomeToDettaglioEsercizio(
                            asset.getCategoryTypologyId(),
                            asset.getId(),
                            Navigation.findNavController(holder.rootView).getCurrentDestination().getId()
                    );
        else if (mFragment instanceof FavoritiFragment)
            action = new ActionFavoritiToDettaglioEsercizio(
                            asset.getCategoryTypologyId(),
                            asset.getId(),
                            Navigation.findNavController(holder.rootView).getCurrentDestination().getId(), null
                    );

        if(Objects.nonNull(action)) {
            Navigation.findNavController(holder.rootView).navigate(action);
        }
    }

    /**
     * Asks for the opposite of the button's current selected state and passes the button itself
     * along with the ids. The selection is not changed here; that is left to the callback.
     */
    private void toggleFavourite(AssetViewHolder holder, AssetPreviewModel asset, View view) {
        mOnAssetAdapterItemClicked.onFavouriteClicked(
                !holder.favouriteButton.isSelected(),
                holder.favouriteButton,
                asset.getCategoryTypologyId(),
                asset.getId()
        );
    }

    /**
     * Only replaces the reference. It neither notifies the RecyclerView nor resets the cached text
     * heights, so callers must trigger the refresh themselves.
     */
    public void setListAsset(List<AssetPreviewModel> listAsset) {
        this.mListAsset = listAsset;
    }
}
