package app.melbelor.appuntamento;

import b.q.s;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

public final class EmailObserver implements s {
    public final DettaglioRichiestaFragment fragment;

    public EmailObserver(DettaglioRichiestaFragment dettaglioRichiestaFragment) {
        this.fragment = dettaglioRichiestaFragment;
    }

    @Override
    public final void a(Object obj) {
        // Keeps the latest emitted email on the fragment; no view is updated here.
        this.fragment.email = (String) obj;
    }
}
