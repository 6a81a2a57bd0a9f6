/*
 * Wires the Next and Back buttons of DaldetecRispondeFragment to avanti and indietro, each through
 * a debouncing click listener.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeFragment_ViewBinding implements Unbinder {
    public DaldetecRispondeFragment_ViewBinding(final DaldetecRispondeFragment fragment, View view) {
        // findRequiredView throws when the id is not in the inflated layout, so both buttons must
        // be present in it.
        View logoutView = Utils.findRequiredView(view, R.id.btn_avanti, "method 'avanti'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                fragment.avanti();
            }
        });
        logoutView = Utils.findRequiredView(view, R.id.btn_indietro, "method 'indietro'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                fragment.indietro();
            }
        });
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
