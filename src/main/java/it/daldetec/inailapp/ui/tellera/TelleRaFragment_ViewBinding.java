/*
 * ButterKnife view binding for TelleRaFragment. ButterKnife.bind in onCreateView creates it, and
 * it stores the seleziona_sede and scansiona TextViews in the fragment's fields.
 */
package it.daldetec.inailapp.ui.tellera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

/**
 * findRequiredView throws if the source view lacks either id. unbind() clears both fields.
 */
public class TelleRaFragment_ViewBinding implements Unbinder {

    private TelleRaFragment target;

    public TelleRaFragment_ViewBinding(TelleRaFragment target, View source) {
        this.target = target;
        // castView also throws IllegalStateException if the found view is not a TextView.
        target.selezionasede = Utils.castView(
                Utils.findRequiredView(source, R.id.seleziona_sede, "field 'selezionasede'"),
                R.id.seleziona_sede, "field 'selezionasede'", TextView.class
        );
        target.scansiona = Utils.castView(
                Utils.findRequiredView(source, R.id.scansiona, "field 'scansiona'"),
                R.id.scansiona, "field 'scansiona'", TextView.class
        );
    }

    @Override
    public void unbind() {
        TelleRaFragment target = this.target;
        // target is nulled on the first call, so repeated unbind calls do nothing.
        if (target == null) return;
        this.target = null;
        target.selezionasede = null;
        target.scansiona = null;
    }
}
