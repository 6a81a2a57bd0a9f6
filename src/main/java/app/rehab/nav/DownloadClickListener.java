/*
 * Handles a tap on the download control of the exercise detail screen. It copies the asset's
 * download URL into the fragment's videoUrl. A non-empty URL then leads either to a storage
 * permission request or straight to permissionGarantated, while a null or empty URL only shows a
 * short failure toast.
 */
package app.rehab.nav;

import android.view.View;
import android.widget.Toast;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;

public final class DownloadClickListener implements View.OnClickListener {
    public final DettaglioEsercizioFragment fragment;

    public DownloadClickListener(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // click instrumentation: enter here, exit in finally
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            String urlDownload = fragment.asset.getUrlDownload();
            // Stored before the check, so videoUrl is overwritten even with a null or empty
            // value.
            fragment.videoUrl = urlDownload;
            if (urlDownload != null && !"".equals(urlDownload)) {
                // PageTracker decides whether permission has to be requested; when it does, the
                // request is made through the fragment and permissionGarantated is not called
                // here.
                if (app.util.PageTracker.shouldRequestStoragePermission(fragment.getActivity())) {
                    app.util.PageTracker.requestStoragePermission(fragment);
                } else {
                    fragment.permissionGarantated();
                }
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.video_download_failed), Toast.LENGTH_SHORT).show();
            }
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
