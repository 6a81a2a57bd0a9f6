/*
 * Copies each String the observed LiveData emits into the fragment's codiceSede field, replacing
 * the previous value. A null emission stores null, and any other type fails the cast.
 */
package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class DettaglioTextObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public DettaglioTextObserver(DettaglioRichiestaFragment dettaglioRichiestaFragment) {
        this.fragment = dettaglioRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.codiceSede = (String) obj;
    }
}
