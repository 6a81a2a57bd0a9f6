/*
 * Click handler that opens a URL in whichever app handles it and then closes the dialog that
 * offered the link.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.daldetec.inailapp.MainActivity;

public final class OpenLinkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;
    public final AlertDialog dialog;

    public OpenLinkListener(MainActivity activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no app able to view the URI, startActivity throws and the dialog stays open.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        dialog.dismiss();
    }

}
