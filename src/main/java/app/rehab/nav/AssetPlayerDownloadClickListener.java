/*
 * Download button handler for AssetPlayerFragment. Without a download URL it shows the
 * video_download_failed toast. Otherwise PageTracker decides whether storage permission must be
 * requested first: if so the request goes through the fragment, if not permissionGarantated is
 * called at once.
 */
package app.rehab.nav;

import android.view.View;
import android.widget.Toast;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.util.PageTracker;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.AssetPlayerFragment;

public final class AssetPlayerDownloadClickListener implements View.OnClickListener {
    public final AssetPlayerFragment fragment;
    @Override
    public final void onClick(View view) {
        ClickTracker.enter(view);
        try {
            // Null and empty URLs are treated alike. The URL is checked first so no permission
            // prompt appears when nothing can be downloaded.
            if (fragment.downloadUrl == null || "".equals(fragment.downloadUrl)) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.video_download_failed),
                        Toast.LENGTH_SHORT).show();
            } else if (PageTracker.shouldRequestStoragePermission(fragment.getActivity())) {
                PageTracker.requestStoragePermission(fragment);
            } else {
                fragment.permissionGarantated();
            }
        } finally {
            // Runs in every branch and also if any of them throws, keeping it paired with
            // ClickTracker.enter.
            EventTracer.exit(EventTracer.Event.Clicked);
        }
    }

    public AssetPlayerDownloadClickListener(AssetPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
