/*
 * Downloads a URL into the public Downloads folder on a background thread, then registers the
 * saved file with the system DownloadManager. doInBackground takes the source URL as url[0] and a
 * base file name as url[1]. It stores the resulting file and the server's content type in fields
 * that onPostExecute later reads on the main thread. Any exception during the download leaves file
 * null, so onPostExecute skips registration. The activity's progress indicator is shown in
 * onPreExecute and hidden on each progress update and again at the end.
 */
package app.download.task;

import android.app.DownloadManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<String, String, String> {
    public File file;
    public String contentType;
    public RiabilitazioneAmputatiHomeActivity activity;

    public DownloadTask(RiabilitazioneAmputatiHomeActivity a) {
        activity = a;
    }

    @Override
    public void onProgressUpdate(String... progress) {
        // the loading indicator is hidden as soon as data arrives
        activity.hideProgress();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    @Override
    public String doInBackground(String... url) {
        try {
            //we clean spaces in order not to create problems in the creation of the url
            String cleanedUrl = url[0].replace(" ", "%20");
            URL u = new URL(cleanedUrl);
            URLConnection conexion = u.openConnection();
            a_2.i(conexion);
            conexion.connect();
            contentType = conexion.getContentType();

            int lenghtOfFile = conexion.getContentLength();
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File target = new File(downloadsDir, url[1] + cleanedUrl.substring(cleanedUrl.lastIndexOf(".")));
            // Canonical paths resolve any "../" in url[1], so a name that would land outside
            // Downloads is refused before anything is written.
            if (!isInsideDirectory(downloadsDir, target)) {
                throw new IOException("Invalid file name: " + target.getName());
            }
            try (InputStream input = new BufferedInputStream(u.openStream(), 8192);
                 OutputStream output = new FileOutputStream(file = target)) {
                byte[] data = new byte[1024];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total*100 does not overflow on large files; with 512 of
                    // 2048 bytes read the published value is "25".
                    publishProgress(Integer.toString((int) ((total * 100) / lenghtOfFile)));
                    output.write(data, 0, count);
                }

                output.flush();
            }
        } catch (Exception e) {
            file = null;
            Log.e("Error: ", e.getMessage(), e);
        }

        return null;
    }

    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The trailing separator stops a sibling such as "/sdcard/Download2/x" from matching the
        // base "/sdcard/Download".
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    @Override
    public void onPostExecute(String unused) {
        activity.hideProgress();
        // Null when doInBackground failed, so nothing is
        // registered.
        if (file == null) {
            return;
        }
        DownloadManager dM = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name serves as both title and description; the two true flags make it
        // media-scannable and show a completion notification.
        dM.addCompletedDownload(file.getName(), file.getName(), true, contentType, file.getAbsolutePath(), file.length(), true);
    }
}
