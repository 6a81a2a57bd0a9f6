/*
 * Click handler that sends a back press to the activity hosting the fragment.
 */
package app.ui.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.richiesteinformazioni.RiepilogoFragment;

public final class BackClickListener implements View.OnClickListener {
    public final RiepilogoFragment fragment;

    @Override
    public final void onClick(View v) {
    RiepilogoFragment riepilogoFragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            // getActivity() is null once the fragment is detached, so a late click throws here;
            // the finally block still runs.
            riepilogoFragment.getActivity().onBackPressed();
        } finally {
            b_2.f(clickEvent);
        }
    }

    public BackClickListener(RiepilogoFragment riepilogoFragment) {
        this.fragment = riepilogoFragment;
    }
}
