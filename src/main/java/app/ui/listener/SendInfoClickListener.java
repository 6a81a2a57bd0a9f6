/*
 * Click handler that opens InviaInformazioniActivity from the fragment, using the fragment's
 * activity as the intent's context.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.richiesteinformazioni.InviaInformazioniActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.RiepilogoFragment;

public final class SendInfoClickListener implements View.OnClickListener {
    public final RiepilogoFragment fragment;

    @Override
    public final void onClick(View v) {
    RiepilogoFragment riepilogoFragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            // If the fragment is detached, getActivity() is null and building the Intent fails;
            // b_2.f still runs from finally.
            riepilogoFragment.startActivity(new Intent(riepilogoFragment.getActivity(), InviaInformazioniActivity.class));
        } finally {
            b_2.f(clickEvent);
        }
    }

    public SendInfoClickListener(RiepilogoFragment riepilogoFragment) {
        this.fragment = riepilogoFragment;
    }
}
