/*
 * Click handler that resets the companion choice: it unchecks every radio button of the fragment's
 * group and then calls hideForm. The work sits between a_2.e(v) and a b_2.f call in finally.
 */
package app.tellera.listener;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final ConfermaAccompagnatoreFragment fragment;

    public ClearSelectionClickListener(ConfermaAccompagnatoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        a_2.e(v);
        try {
            // clearCheck reports id -1 to the group's change listener; RadioVisibilityListener
            // returns on that id, which leaves layout visibility to hideForm.
            fragment.binding.content.radioGroup.clearCheck();
            fragment.hideForm();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }
}
