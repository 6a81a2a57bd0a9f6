/*
 * Click handler that asks the fragment's attachment helper to pick a file, passing how many file
 * paths the fragment already holds.
 */
package app.ui.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.richiesteinformazioni.AggiungiInformazioniFragment;

public final class AddInfoClickListener implements View.OnClickListener {
    public final AggiungiInformazioniFragment fragment;

    @Override
    public final void onClick(View v) {
    AggiungiInformazioniFragment aggiungiInformazioniFragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            aggiungiInformazioniFragment.attachmentHelper.pickFile(aggiungiInformazioniFragment.filePaths.size());
        } finally {
            // Kept in finally so this call still follows a_2.e even when picking the file throws.
            b_2.f(clickEvent);
        }
    }

    public AddInfoClickListener(AggiungiInformazioniFragment aggiungiInformazioniFragment) {
        this.fragment = aggiungiInformazioniFragment;
    }
}
