/*
 * Click handler on a site detail screen that opens service selection for that site.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import it.daldetec.inailapp.DettaglioSedeActivity;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

public final class OpenServiceListener implements View.OnClickListener {
    public final DettaglioSedeActivity activity;

    public OpenServiceListener(DettaglioSedeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while inAttenzione is true.
        if (!activity.inAttenzione) {
            Intent intent = new Intent(activity, SelezionaServizioActivity.class);
            // The site's unit code goes in as codiceSede, and onSiteCodeScanned is passed as
            // false.
            intent.putExtra("codiceSede", activity.sede.getContatto().getCodiceUnita());
            intent.putExtra("onSiteCodeScanned", false);
            activity.startActivity(intent);
        }
    }
}
