/*
 * Copies each new value of the observed string into the fragment's servizio field and updates no
 * view; a value of another type fails the String cast.
 */
package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class DettaglioTertiaryTextObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public DettaglioTertiaryTextObserver(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DettaglioRichiestaFragment fragment = this.fragment;
        fragment.servizio = (String) obj;
    }
}
