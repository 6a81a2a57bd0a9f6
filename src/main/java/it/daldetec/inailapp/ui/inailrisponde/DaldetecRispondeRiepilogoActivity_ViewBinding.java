package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

import it.daldetec.inailapp.R;

/**
 * Routes btn_home to gotohome and btn_nuovarichiesta to gotohomeNuovarichiesta. Both views must
 * exist in the layout.
 */
public class DaldetecRispondeRiepilogoActivity_ViewBinding implements Unbinder {
    public DaldetecRispondeRiepilogoActivity_ViewBinding(final DaldetecRispondeRiepilogoActivity activity, View view) {
        View logoutView = c_2.b(view, R.id.btn_home, "method 'gotohome'");
        logoutView.setOnClickListener(new b_2() {
            public void a(View clickedView) {
                activity.gotohome();
            }
        });

        logoutView = c_2.b(view, R.id.btn_nuovarichiesta, "method 'gotohomeNuovarichiesta'");
        logoutView.setOnClickListener(new b_2() {
            public void a(View clickedView) {
                activity.gotohomeNuovarichiesta();
            }
        });

    }
}
