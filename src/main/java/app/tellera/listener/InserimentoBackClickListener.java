/*
 * Back button handler for InserimentoFilaFragment: it sets ready to true on the host
 * SelezionaServizioActivity and then calls that activity's onBackPressed.
 */
package app.tellera.listener;

import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.tellera.InserimentoFilaFragment;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

public final class InserimentoBackClickListener implements View.OnClickListener {
    public final InserimentoFilaFragment fragment;

    public InserimentoBackClickListener(InserimentoFilaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        // The cast needs the host to be a SelezionaServizioActivity; otherwise a
        // ClassCastException is thrown before back is pressed.
        try {
            ((SelezionaServizioActivity) this.fragment.getActivity()).ready = true;
            this.fragment.getActivity().onBackPressed();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
