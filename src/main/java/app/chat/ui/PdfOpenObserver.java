/*
 * Opens an emitted PDF File in an external viewer. It turns the file into a content URI through a
 * FileProvider, builds a view intent carrying the PDF type and read permission, and starts it. If
 * no installed app can handle the intent, a toast is shown; the progress indicator is hidden
 * either way.
 */
package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import it.daldetec.inailapp.ui.chat.ChatActivity;

import androidx.core.app.ShareCompat;
import androidx.lifecycle.Observer;

import java.io.File;

public final class PdfOpenObserver implements Observer {
    public final ChatActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        File file = (File) obj;
        // The authority must match a FileProvider declared by the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(chatActivity, "it.daldetec.inailapp.fileProvider", file);

        // ShareCompat supplies the stream extra and the type; the action and data are then
        // overridden to view the same URI.
        ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(chatActivity);
        intentBuilder.setStream(uri);

        intentBuilder.setType("application/pdf");

        // The flag grants the viewer read access to the content URI.
        Intent intent =
                intentBuilder.getIntent()
                        .setAction("android.intent.action.VIEW")
                        .setDataAndType(uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // Set before the launch, so finishOnStop stays true even when no viewer is found.
            chatActivity.finishOnStop = true;
            chatActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(chatActivity, "No handler for this type of file.", Toast.LENGTH_LONG).show();
        }

        this.activity.hideProgress();
    }

    public PdfOpenObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
