/*
 * Copies a supplied input stream into a target file off the main thread, registers that file with
 * the system DownloadManager as a PDF, and then opens it in a viewer. doInBackground returns
 * "failed" on any exception and null on success. onPostExecute uses that result to choose between
 * an error toast and launching the viewer. The progress indicator is shown before the copy and
 * hidden when the result arrives.
 */
package app.download.task;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OpenPdfTask extends AsyncTask<String, String, String> {
    public InputStream input;
    public File file;
    public RiabilitazioneAmputatiHomeActivity activity;

    public OpenPdfTask(InputStream i, File f, RiabilitazioneAmputatiHomeActivity a) {
        input = i;
        file = f;
        activity = a;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    /**
     * Runs off the main thread. Any exception is logged and reported to onPostExecute, which then
     * tells the user instead of opening the file.
     */
    @Override
    public String doInBackground(String... url) {
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            saveAndRegister(input, output);
            input.close();
            // Nulling input after closing it stops the finally block from closing it a second
            // time; output may still be closed twice, which FileOutputStream tolerates.
            input = null;
            output.flush();
            output.close();
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            return "failed";
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }

        return null;
    }

    /**
     * Swallows the close error so cleanup in finally cannot replace the original exception; null
     * is skipped because either stream may not exist yet.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onPostExecute(String unused) {
        activity.hideProgress();
        if (unused != null) {
            Toast.makeText(activity, R.string.error_text, Toast.LENGTH_LONG).show();
            return;
        }

        // FileProvider throws IllegalArgumentException if this authority is not a declared
        // provider or if the file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), "it.daldetec.inailapp.fileProvider", file);
        ShareCompat.IntentBuilder b = new ShareCompat.IntentBuilder(activity);
        b.addStream(uri);
        b.setType("application/pdf");
        // The builder's share action is replaced with ACTION_VIEW, and the read grant lets the
        // receiving viewer open the content URI.
        Intent intent = b.getIntent().setAction(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No handler for this type of file.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, then registers the file field rather than the
     * stream, so output must be writing to that same file for the recorded length to match.
     */
    public final void saveAndRegister(InputStream input, OutputStream output) throws IOException {
        byte[] data = new byte[1024];
        int count;
        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
        }

        DownloadManager dM = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        dM.addCompletedDownload(file.getName(), file.getName(), true, "application/pdf", file.getAbsolutePath(), file.length(), true);
    }
}
