/*
 * Copies each String emitted by the observed LiveData into the fragment's email field, replacing
 * the previous value. A null emission stores null.
 */
package app.melbelor.appuntamento;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class EmailObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    public EmailObserver(DettaglioRichiestaFragment dettaglioRichiestaFragment) {
        this.fragment = dettaglioRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.email = (String) obj;
    }
}
