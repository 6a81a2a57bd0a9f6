package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.view.View;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

import it.daldetec.inailapp.R;

public class InviaInformazioniActivity_ViewBinding implements Unbinder {

    public InviaInformazioniActivity_ViewBinding(final InviaInformazioniActivity activity, View source) {
        // Clicks on btn_home go to activity.button(); renaming that method means changing this
        // call as well.
        c_2.b(source, R.id.btn_home, "method 'button'")
                .setOnClickListener(new b_2() {
                    @Override
                    public void a(View clickedView) {
                        activity.button();
                    }
                });
    }

}
