/*
 * Wires the summary screen's home and new-request buttons to gotohome and gotohomeNuovarichiesta
 * through debouncing listeners, and fails if either view is missing from the layout.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeRiepilogoActivity_ViewBinding implements Unbinder {
    public DaldetecRispondeRiepilogoActivity_ViewBinding(final DaldetecRispondeRiepilogoActivity activity, View view) {
        View logoutView = Utils.findRequiredView(view, R.id.btn_home, "method 'gotohome'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                activity.gotohome();
            }
        });

        // The same local is reused for the second button; each listener calls the activity method
        // that matches its id.
        logoutView = Utils.findRequiredView(view, R.id.btn_nuovarichiesta, "method 'gotohomeNuovarichiesta'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                activity.gotohomeNuovarichiesta();
            }
        });

    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
