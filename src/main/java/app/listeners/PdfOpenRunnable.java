/*
 * Opens a written PDF on the UI thread. It calls hideProgress, exposes the file through a
 * FileProvider content URI, and asks the system to open it with a viewer for application/pdf. When
 * no app can handle the intent, it logs an analytics event and shows a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.core.app.ShareCompat;

import com.microsoft.appcenter.analytics.Analytics;

import it.daldetec.inailapp.DettaglioPagamentoActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PdfOpenRunnable implements Runnable{
    public final DettaglioPagamentoActivity activity;
    public final File file;

    public PdfOpenRunnable(DettaglioPagamentoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        DettaglioPagamentoActivity activity = this.activity;
        File file = this.file;

        activity.hideProgress();

        if(file == null) {
            activity.showNetworkError();
            return;
        }

        // The file must lie under a path configured for this authority in the manifest's provider,
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "it.daldetec.inailapp.fileProvider", file);

        ShareCompat.IntentBuilder shareIntent = new ShareCompat.IntentBuilder(activity);
        shareIntent.setStream(uri);
        shareIntent.setType("application/pdf");
        // The share builder's intent is turned into a view intent, and the read-URI grant lets the
        // receiving app open the content URI.
        Intent newIntent = shareIntent.getIntent().setAction(android.content.Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            Analytics.trackEvent("Apertura file pdf");
            activity.startActivity(newIntent);
        } catch(ActivityNotFoundException e) {
            Map<String, String> map = new HashMap<>();
            map.put("requestActivity", activity.getClass().getName());
            map.put("exception", e.getMessage());
            Analytics.trackEvent("Nessun gestore per questo tipo di file", map);

            Toast.makeText(activity, "No handler for this type of file.", Toast.LENGTH_LONG).show();
        }
    }
}
