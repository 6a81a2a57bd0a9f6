/*
 * Binds the FAQ detail layout's two text views, titolo and testo, onto the target activity's
 * fields; ButterKnife's findRequiredView throws if either view is absent from the source, and
 * unbind releases nothing.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DettaglioFaqActivity_ViewBinding implements Unbinder {
    public DettaglioFaqActivity_ViewBinding(DettaglioFaqActivity target, View source) {
        target.titolo = Utils.castView(Utils.findRequiredView(source, R.id.titolo, "field 'titolo'"), R.id.titolo, "field 'titolo'", TextView.class);
        target.testo = Utils.castView(Utils.findRequiredView(source, R.id.testo, "field 'testo'"), R.id.testo, "field 'testo'", TextView.class);
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
