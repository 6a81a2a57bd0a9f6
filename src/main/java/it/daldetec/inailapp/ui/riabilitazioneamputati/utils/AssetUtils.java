/*
 * Static helpers for the asset screens, sharing no state, so they can be called in any order. One
 * pair of methods replaces a RecyclerView's decorations with a dot page indicator whose sizes and
 * colors come from resources. The others load an image URL through Glide with a default drawable,
 * start a DownloadTask on the home activity, and flatten an asset's ordered properties and values
 * into one line of text.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.rehab.nav.PageIndicatorDecoration;
import app.download.task.DownloadTask;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Keep
public class AssetUtils {

    /**
     * Removes every existing item decoration before adding the dots, so calling this again on the
     * same RecyclerView leaves one indicator instead of stacking several.
     */
    public static void createCarousel(Context context,
                                      RecyclerView recyclerView) {
        // Always removes index 0 because the count drops after each removal; stepping through
        // increasing indices would skip entries.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        recyclerView.addItemDecoration(getDots(context));
    }

    /**
     * Reads pixel sizes from dimension resources and colors through ContextCompat, then passes
     * them as dot size, padding, indicator height, active color and inactive color.
     */
    private static PageIndicatorDecoration getDots(Context context) {
        final int dotsHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.dots_radius);
        final int indicatorHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.indicator_height);
        final int indicatorScrollbarSize = context.getResources()
                .getDimensionPixelSize(R.dimen.dots_padding);
        final int inactiveDotsColor = ContextCompat.getColor(context,
                R.color.colorBgBlue);
        final int activeDotsColor = ContextCompat.getColor(context,
                R.color.colorAccentOpacity);

        return new PageIndicatorDecoration(dotsHeight, indicatorScrollbarSize,
                indicatorHeight, activeDotsColor, inactiveDotsColor, context);
    }

    /**
     * Scales the image with fitCenter and shows the default card drawable both while loading and
     * when loading fails; Glide.with(view) ties the request to that view's lifecycle.
     */
    public static void loadThumbnailImage(View view, String imgUrl, ImageView iv) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter();
        // Built from requestOptions, so the fallback options keep fitCenter as well.
        RequestOptions fallback = requestOptions.placeholder(R.drawable.card_image_asset_default)
                .error(R.drawable.card_image_asset_default);
        Uri uri = Uri.parse(imgUrl);
        Glide.with(view).load(uri).apply(fallback).into(iv);
    }


    /**
     * The activity is cast to RiabilitazioneAmputatiHomeActivity, so any other activity type
     * throws ClassCastException; the path and filename are the task's two execute arguments.
     */
    public static void downloadVideo(String filePath, Activity activity, String filename) {
        DownloadTask downloadTask = new DownloadTask((RiabilitazioneAmputatiHomeActivity)activity);
        downloadTask.execute(filePath, filename);
    }

    /**
     * Sorts the list returned by getPropertyList itself by order, sorts each property's values by
     * order, then joins all values with " | ". For example, property A (order 2, value x) and
     * property B (order 1, values y order 2 and z order 1) give "z | y | x".
     */
    public static String getPropertyValues(AssetPreviewModel assetPreviewModel) {
        List<PropertyModel> propertyModels = assetPreviewModel.getPropertyList();
        propertyModels.sort(Comparator.comparing(PropertyModel::getOrder));
        return TextUtils.join(" | ",propertyModels.stream()
                .map(propertyModel -> propertyModel.getValueList()
                        .stream()
                        .sorted(Comparator.comparing(PropertyValueModel::getOrder))
                        .map(PropertyValueModel::getValue).collect(Collectors.toList()))
                .flatMap(Collection::stream).collect(Collectors.toList()));
    }

}
