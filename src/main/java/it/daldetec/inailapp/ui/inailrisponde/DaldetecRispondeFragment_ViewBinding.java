package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

import it.daldetec.inailapp.R;

/**
 * Wires the next and back buttons to avanti and indietro. Both views must exist in the fragment
 * layout.
 */
public class DaldetecRispondeFragment_ViewBinding implements Unbinder {
    public DaldetecRispondeFragment_ViewBinding(final DaldetecRispondeFragment fragment, View view) {
        View logoutView = c_2.b(view, R.id.btn_avanti, "method 'avanti'");
        logoutView.setOnClickListener(new b_2() {
            public void a(View clickedView) {
                fragment.avanti();
            }
        });
        logoutView = c_2.b(view, R.id.btn_indietro, "method 'indietro'");
        logoutView.setOnClickListener(new b_2() {
            public void a(View clickedView) {
                fragment.indietro();
            }
        });
    }
}
