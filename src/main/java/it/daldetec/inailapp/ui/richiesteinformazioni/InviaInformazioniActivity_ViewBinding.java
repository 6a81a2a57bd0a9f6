/*
 * Connects the btn_home view to InviaInformazioniActivity.button() through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. A missing btn_home throws at bind
 * time. unbind does nothing, so the listener stays attached.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class InviaInformazioniActivity_ViewBinding implements Unbinder {

    public InviaInformazioniActivity_ViewBinding(final InviaInformazioniActivity activity, View source) {
        Utils.findRequiredView(source, R.id.btn_home, "method 'button'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.button();
                    }
                });
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
