/*
 * Does the same as TelleRaActionClickListener: a click calls the fragment's
 * showDeleteConfirmDialog, and the closing event call sits in finally, so it runs even if that
 * call throws.
 */
package app.tellera.listener;

import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.tellera.TelleRaFragment;

public final class TelleRaRetryClickListener implements View.OnClickListener {
    public final TelleRaFragment fragment;

    public TelleRaRetryClickListener(TelleRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.showDeleteConfirmDialog();
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
