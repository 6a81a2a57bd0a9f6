/*
 * Opens a URL from the observed LiveData in whatever app handles ACTION_VIEW, after hiding the
 * host's progress indicator. A null emission only hides progress. If no installed app can view the
 * URI, startActivity throws ActivityNotFoundException.
 */
package app.melbelor.appuntamento;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class UrlOpenObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public UrlOpenObserver(DettaglioRichiestaFragment dettaglioRichiestaFragment) {
        this.fragment = dettaglioRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String url = (String) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            fragment.startActivity(intent);
        }
    }
}
