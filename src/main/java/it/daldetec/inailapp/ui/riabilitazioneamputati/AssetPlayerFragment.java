/*
 * Plays one rehabilitation video given as the "asset" navigation argument and records that it was
 * seen. onCreateView binds the views, reads the argument, fills in title and tags, and builds the
 * player with an HLS source made from the asset's manifest URL. It also starts two async calls
 * whose callbacks receive this fragment: a SEEN record for logged-in users and the asset detail
 * request. The lifecycle methods pause and resume playback through playWhenReady, and
 * releasePlayer saves the position before release. applyFullscreen switches layouts on rotation,
 * and the permission callbacks start or refuse the download.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import e.b.a.a.h_2;
import e.f.a.b.d1.d_2;
import e.f.a.b.f1.g_2;
import e.f.a.b.f1.q;
import e.f.a.b.f1.s;
import e.f.a.b.g1.y;
import e.f.a.b.r0;
import e.f.a.b.t;
import e.f.a.b.v;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.rehab.nav.AssetSeenCallback;
import app.rehab.nav.AssetPlayerPlayClickListener;
import app.rehab.nav.AssetPlayerDownloadClickListener;
import app.rehab.nav.AssetDetailCallback;
import app.rehab.nav.AssetPlayerFragmentArgs;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.PermissionGarantated;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.AssetDetailResponse;
import it.daldetec.inailapp.ui.riabilitazioneamputati.utils.AssetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import okhttp3.ResponseBody;

public class AssetPlayerFragment extends Fragment implements PermissionGarantated {

    /**
     * fullscreen records the layout applyFullscreen last set; playWhenReady, windowIndex and
     * position go to the player when it is created and are refreshed on pause, stop and release.
     */
    public boolean fullscreen = false;
    public boolean playWhenReady = true;
    public int windowIndex = 0;
    public long position = 0;
    /**
     * Null before onCreateView and after releasePlayer; each lifecycle method that uses it checks
     * for null first.
     */
    public r0 player;
    public String downloadUrl;
    /**
     * Cast from getActivity in onCreateView, so any other host activity throws ClassCastException
     * there.
     */
    public RiabilitazioneAmputatiHomeActivity activity;
    public AssetDetailResponse detailResponse;
    public int categoryTypologyId;
    public View rootView;
    public AssetPreviewModel asset;

    @BindView(R.id.assetPlayerView)
    public PlayerView playerView;

    @BindView(R.id.assetTitle)
    public TextView titleAsset;

    @BindView(R.id.assetTag)
    public TextView tagAsset;

    @BindView(R.id.full_screen_button)
    public ImageView fullscreenButton;

    @BindView(R.id.descriptionLy)
    public LinearLayout descriptionLy;

    @BindView(R.id.asset_description)
    public TextView tvDescription;

    @BindView(R.id.btn_scarica_video)
    public TextView btnScarica;

    public static final int ZERO = 0;

    public AssetPlayerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_asset_player, container, false);
        // Must run before any @BindView field is used below; those fields are null until then.
        ButterKnife.bind(this, rootView);

        activity = (RiabilitazioneAmputatiHomeActivity) getActivity();
        activity.setupToolbar();
        activity.setupCloseActionBar();
        // Registered so the activity can call permissionGarantated or permissionDenied; both use
        // asset and downloadUrl, which are set later in this method.
        activity.permissionCallback = this;

        // Reads the required "asset" navigation argument
        Bundle arguments = getArguments();
        HashMap<String, Object> map = new HashMap<>();
        // The bundle needs a class loader that knows AssetPreviewModel before the stored value can
        // be read.
        arguments.setClassLoader(AssetPlayerFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("asset")) {
            throw new IllegalArgumentException("Required argument \"asset\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(AssetPreviewModel.class)
                && !Serializable.class.isAssignableFrom(AssetPreviewModel.class)) {
            throw new UnsupportedOperationException(AssetPreviewModel.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A missing key and a null value are both rejected, so asset is never null after this
        // point.
        AssetPreviewModel argumentAsset = (AssetPreviewModel) arguments.get("asset");
        if (argumentAsset == null) {
            throw new IllegalArgumentException("Argument \"asset\" is marked as non-null but was passed a null value.");
        }
        map.put("asset", argumentAsset);

        asset = (AssetPreviewModel) map.get("asset");
        categoryTypologyId = asset.getCategoryTypologyId();
        titleAsset.setText(asset.getTitle());

        String tagValues = AssetUtils.getPropertyValues(asset);
        tagAsset.setText(tagValues);
        // Screen readers get the same tag text after the accessibilita_tags label.
        tagAsset.setContentDescription(getString(R.string.accessibilita_tags) + tagValues);


        fullscreenButton.setOnClickListener(new AssetPlayerPlayClickListener(this));

        // Create the player
        Context context = getActivity().getApplicationContext();
        d_2 trackSelector =
                new d_2();

        v renderersFactory =
                new v(context);
        t loadControl = new t();
        int sdkInt = y.a;
        Looper currentLooper = Looper.myLooper();
        // The player gets the current thread's looper, or the main looper if the thread has none.
        Looper looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        e.f.a.b.t0.a_2.a_3 analyticsFactory = new e.f.a.b.t0.a_2.a_3();
        g_2 bandwidthMeter;
        // The bandwidth meter is created once and shared
        synchronized (h_2.class) {
            if (h_2.a == null) {
                q.a_2 meterBuilder = new q.a_2(context);
                h_2.a = new q(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, false);
            }
            bandwidthMeter = h_2.a;
        }

        player = new r0(context, renderersFactory, trackSelector, loadControl, null, bandwidthMeter,
                analyticsFactory, looper);

        // User agent: app name, app version, Android release and player library version
        Context sourceContext = getActivity().getApplicationContext();
        Context appContext = getActivity().getApplicationContext();
        String appName = getActivity().getApplicationContext().getString(R.string.app_name);
        // If the package lookup fails, the version stays "?", giving a user agent that starts with
        // the app name followed by "/?".
        String versionName = "?";
        try {
            String packageName = appContext.getPackageName();
            versionName = appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            // the version stays "?"
        }
        String userAgent = appName + "/" + versionName + " (Linux;Android "
                + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.4";

        s dataSourceFactory =
                new s(
                        sourceContext,
                        userAgent);

        // This is the MediaSource representing the media to be played.
        HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(asset.getUrlManifest().replace(" ", "%20") +
                        getString(R.string.format_manifest)));

        // Start state and seek target are set before prepare; on first creation they are true,
        // window 0 and position 0.
        player.c(playWhenReady);
        player.h(windowIndex, position);

        // Prepare the player with the media source
        e.f.a.b.b1.l_2 mediaSource = new e.f.a.b.b1.t(videoSource);
        player.prepare(mediaSource);

        playerView.setPlayer(player);

        // start tracking video player action
        if(CloudApiManager.getInstance(getContext()).isLoggedIn()){
            FavouriteAndHistoryRequest request = new FavouriteAndHistoryRequest();
            request.setCategoryTypologyId(asset.getCategoryTypologyId());
            request.setAssetId(asset.getId());
            request.setFavourite(null);
            request.setOperationType(FavouriteAndHistoryRequest.OperationType.SEEN);

            CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
            retrofit2.Call<ResponseBody> call = apiManager.utilityService.postFavoritesAndHistory(apiManager.getBearerToken(), request);

            if (getActivity() instanceof BaseAuthActivity) {
                activity.showProgress();
            }
            call.enqueue(new AssetSeenCallback(this));
        }

        // Kept for permissionGarantated, which runs later, once the permission is granted.
        downloadUrl = asset.getUrlDownload();
        // The underline flag is OR-ed in, so the other paint flags stay set.
        btnScarica.setPaintFlags(btnScarica.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnScarica.setOnClickListener(new AssetPlayerDownloadClickListener(this));

        // This request runs alongside the SEEN call, so showProgress may be called twice.
        getAssetDetail();

        return rootView;
    }

    /**
     * Needs categoryTypologyId and asset, which onCreateView sets before calling it;
     * AssetDetailCallback gets this fragment to handle the reply.
     */
    private void getAssetDetail(){
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        retrofit2.Call<ResponseBody> call = apiManager.utilityService.getAssetDetail(apiManager.getBearerToken(), categoryTypologyId, asset.getId());
        if (getActivity() instanceof BaseAuthActivity) {
            activity.showProgress();
        }
        call.enqueue(new AssetDetailCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only when y.a is above 23; onResume covers the other case, so playback resumes
        // only once.
        if (y.a > 23 && player != null) {
            player.c(playWhenReady);
        }

        // Starting in landscape goes straight to full screen, because onConfigurationChanged
        // reacts only to later rotations.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            applyFullscreen(false);
        }
    }

    /**
     * Position, window index and play state are read before release, so the next player this
     * instance builds in onCreateView starts from them.
     */
    public final void releasePlayer() {
        if (player != null) {
            position = player.B();
            windowIndex = player.y();
            playWhenReady = player.i();
            player.release();
        }
        // player is null after release, so a later call does nothing.
        player = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releasePlayer();

        // Hands orientation control back to the system when the fragment is destroyed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape enters full screen and portrait leaves it; other values change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                applyFullscreen(false);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                applyFullscreen(true);
                break;
        }
    }

    /**
     * The argument works opposite to the field: false enters full screen and sets fullscreen to
     * true, and true leaves it. Null takes the field's value, so it toggles: with fullscreen
     * false, null acts as false and enters full screen.
     */
    public final void applyFullscreen(Boolean _v_full) {

        // Shown first each time, so only the landscape branch below can hide it.
        fullscreenButton.setVisibility(View.VISIBLE);

        if(Objects.isNull(_v_full)){
            _v_full = fullscreen;
        }

        ConstraintLayout fullView = rootView.findViewById(R.id.assetPlayerCostraint);

        ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();

        // Normal layout: primary background, expand icon and label, system bars and action bar
        // shown, player height WRAP_CONTENT.
        if (_v_full){
            fullView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            fullscreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_open));
            fullscreenButton.setContentDescription(getString(R.string.accessibilita_player_pulsante_espandi_video));

            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat
                            .getInsetsController(getActivity().getWindow(), getActivity().getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.show(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            }

            // The host must be an AppCompatActivity for this cast; the null check covers a host
            // with no action bar.
            if(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().show();
            }

            // Params for the player view
            playerViewParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playerViewParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            playerView.setLayoutParams(playerViewParams);
            fullscreen = false;
        }else {
            // In landscape full screen the button is hidden, so rotating to portrait, handled by
            // onConfigurationChanged, is the way out.
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE){
                fullscreenButton.setVisibility(View.GONE);
            }
            // Full-screen layout: black background, collapse icon, system bars hidden until a
            // swipe shows them briefly, action bar hidden, and the player fills its parent.
            fullView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.colorblack));
            fullscreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_close));
            fullscreenButton.setContentDescription(getString(R.string.accessibilita_player_pulsante_riduci_video));

            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat
                            .getInsetsController(getActivity().getWindow(), getActivity().getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            }

            if(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }

            // Params for the player view
            playerViewParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playerViewParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(playerViewParams);
            fullscreen= true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback pauses in onStop when y.a is above 23 and in onPause otherwise, and resumes in
        // onStart or onResume. The player is released in onDestroy.
        if (y.a > 23 && player != null) {
            // The play state is saved before pausing, so onStart resumes only if the video was
            // playing.
            playWhenReady = player.i();
            player.c(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counterpart of onStart for y.a at or below 23.
        if (y.a <= 23 && player != null) {
            player.c(playWhenReady);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (y.a <= 23 && player != null) {
            // Same save-then-pause as onStop, for y.a at or below 23.
            playWhenReady = player.i();
            player.c(false);
        }
    }

    @Override
    public void permissionGarantated() {
        // The toast is shown as soon as downloadVideo returns, using the title of the current
        // asset.
        AssetUtils.downloadVideo(downloadUrl, activity, asset.getTitle());
        Toast.makeText(getContext(), getString(R.string.video_download_started), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void permissionDenied() {
        activity.showActionDialog(getString(R.string.attenzione),
                getString(R.string.request_permission_denied),
                false,
                getString(R.string.btn_chiudi),
        null);
    }

}
