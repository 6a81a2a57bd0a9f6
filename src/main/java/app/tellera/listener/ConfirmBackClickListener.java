/*
 * Click handler that calls fragment.submitCompanion. a_2.e(v) runs before it, and b_2.f runs in a
 * finally block, so that call still happens if submitting throws.
 */
package app.tellera.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

public final class ConfirmBackClickListener implements View.OnClickListener {
    public final ConfermaAccompagnatoreFragment fragment;

    public ConfirmBackClickListener(ConfermaAccompagnatoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        a_2.e(v);
        try {
            fragment.submitCompanion();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
