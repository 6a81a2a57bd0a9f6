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

import b.j.c.a_2;
import b.n.c.m_2;
import b.n.c.y;

import e.c.a.c_2;
import e.c.a.h_2;
import e.c.a.h_2$a;
import e.c.a.i_2;
import e.c.a.m.p.b.g_2;
import e.c.a.m.p.b.j_2;
import e.c.a.m.p.b.o_2;
import e.c.a.n.l_2;
import e.c.a.q.d_2;
import e.c.a.q.g.b_2;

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
     * Replaces every existing decoration with one page indicator, so calling this again on the
     * same list does not stack indicators.
     */
    public static void createCarousel(Context context,
                                      RecyclerView recyclerView) {
        // The loop runs until getItemDecorationCount() reports zero, and only then is the
        // indicator added.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.f0(recyclerView.m0.get(0));
        }
        recyclerView.h(getDots(context));
    }

    private static PageIndicatorDecoration getDots(Context context) {
        final int dotsHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.dots_radius);
        final int indicatorHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.indicator_height);
        final int indicatorScrollbarSize = context.getResources()
                .getDimensionPixelSize(R.dimen.dots_padding);
        final int inactiveDotsColor = a_2.d_2.a(context,
                R.color.colorBgBlue);
        final int activeDotsColor = a_2.d_2.a(context,
                R.color.colorAccentOpacity);

        // Arguments follow the constructor's order: padding comes before indicator height, and the
        // active colour before the inactive one. This is not the order they are read above.
        return new PageIndicatorDecoration(dotsHeight, indicatorScrollbarSize,
                indicatorHeight, activeDotsColor, inactiveDotsColor, context);
    }

    /**
     * Loads imgUrl into iv. The load is tied to the fragment or activity hosting view when one is
     * found, otherwise to the application context.
     */
    public static void loadThumbnailImage(View view, String imgUrl, ImageView iv) {
        d_2 requestOptions = new d_2()
                .u(j_2.a, new o_2());
        requestOptions.t0 = true;
        d_2 fallback = requestOptions.m(R.drawable.card_image_asset_default)
                .g(R.drawable.card_image_asset_default);
        Context context = view.getContext();
        // A view with no Context fails here with a NullPointerException before any lookup.
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        l_2 retriever = c_2.b(context).y;
        // Pick the request manager of the fragment or activity that hosts the view
        i_2 requestManager;
        // When this static check is true, the fragment search is skipped and the application
        // context is used directly.
        if (!e.c.a.s.i_2.g()) {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = retriever.a(view.getContext());
            if (activity != null) {
                if (activity instanceof m_2) {
                    m_2 fragmentActivity = (m_2) activity;
                    // The shared map is emptied before and after the walk, so it holds views only
                    // during this lookup and keeps no stale entries between calls.
                    retriever.x.clear();
                    l_2.c(fragmentActivity.getSupportFragmentManager().L(), retriever.x);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from view toward the content view and stops at the first view
                    // mapped to a fragment, or where the parent is not a View. If view is the
                    // content view itself, the loop never runs and the activity is used.
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.x.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.x.clear();
                    if (fragment != null) {
                        Objects.requireNonNull(fragment.getActivity(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (e.c.a.s.i_2.g()) {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        } else {
                            y childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.i(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        requestManager = retriever.e(activity);
                    }
                } else {
                    // Same search for activities that are not m_2, using the framework fragment
                    // manager and its separate map.
                    retriever.y.clear();
                    retriever.b(activity.getFragmentManager(), retriever.y);
                    View contentView = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.y.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.y.clear();
                    if (fragment != null) {
                        // A detached framework fragment raises IllegalArgumentException here,
                        // where the support branch raises NullPointerException.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!e.c.a.s.i_2.g()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    } else {
                        requestManager = retriever.e(activity);
                    }
                }
            } else {
                // The view's context did not resolve to an activity, so the load is bound to the
                // application context.
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        }
        Uri uri = Uri.parse(imgUrl);
        h_2<Drawable> requestBuilder = new h_2<>(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
        requestBuilder.y = uri;
        requestBuilder.d0 = true;
        requestBuilder.a(fallback);
        e.c.a.s.i_2.a();
        // iv must not be null, or this throws NullPointerException with this message.
        Objects.requireNonNull(iv, "Argument must not be null");
        // Add the transformation that matches the image view's scale type
        d_2 options = requestBuilder.q;
        // A scale-type transformation is added only when these option checks pass and the view
        // reports a scale type.
        if (!d_2.h(options.d, 2048) && options.i0 && iv.getScaleType() != null) {
            d_2 cloned;
            j_2 strategy;
            e.c.a.m.p.b.h_2 transformation;
            // Cases 2 and 6 apply the same strategy and transformation, and cases 3, 4 and 5 share
            // another. Scale types not listed keep the options unchanged.
            switch (h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[iv.getScaleType().ordinal()]) {
                case 1:
                    options = options.clone().j(j_2.b, new g_2());
                    break;
                case 2:
                    cloned = options.clone();
                    strategy = j_2.c;
                    transformation = new e.c.a.m.p.b.h_2();
                    options = cloned.j(strategy, transformation);
                    options.t0 = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = options.clone().j(j_2.a, new o_2());
                    options.t0 = true;
                    break;
                case 6:
                    cloned = options.clone();
                    strategy = j_2.c;
                    transformation = new e.c.a.m.p.b.h_2();
                    options = cloned.j(strategy, transformation);
                    options.t0 = true;
                    break;
                default:
                    break;
            }
        }
        e.c.a.q.g.d_2 target;
        if (Bitmap.class.equals(Drawable.class)) {
            target = new b_2(iv);
        } else {
            if (!Drawable.class.isAssignableFrom(Drawable.class)) {
                throw new IllegalArgumentException("Unhandled class: " + String.valueOf(Drawable.class)
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new e.c.a.q.g.c_2(iv);
        }
        // Starts the load into the view target with the scale-adjusted options.
        requestBuilder.d(target, null, options);
    }


    /**
     * activity must be a RiabilitazioneAmputatiHomeActivity, or the cast throws
     * ClassCastException. The task receives filePath first, then filename.
     */
    public static void downloadVideo(String filePath, Activity activity, String filename) {
        DownloadTask downloadTask = new DownloadTask((RiabilitazioneAmputatiHomeActivity)activity);
        downloadTask.execute(filePath, filename);
    }

    /**
     * Sorts the model's own property list in place by order, then each property's values by their
     * order, and joins all values with " | ". Example: B(order 1: "y", "z") and A(order 2: "x")
     * give "y | z | x". No values gives "".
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
