/*
 * Click handler that starts a file pick through the fragment's attachment helper, passing the
 * current count of the fragment's file paths.
 */
package app.ui.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.richiesteinformazioni.AggiungiInformazioniFragment;

public final class AddInfoRefreshListener implements View.OnClickListener {
    public final AggiungiInformazioniFragment fragment;

    @Override
    public final void onClick(View v) {
    AggiungiInformazioniFragment aggiungiInformazioniFragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            aggiungiInformazioniFragment.attachmentHelper.pickFile(aggiungiInformazioniFragment.filePaths.size());
        } finally {
            // In finally, so it runs even if pickFile throws.
            b_2.f(clickEvent);
        }
    }

    public AddInfoRefreshListener(AggiungiInformazioniFragment aggiungiInformazioniFragment) {
        this.fragment = aggiungiInformazioniFragment;
    }
}
