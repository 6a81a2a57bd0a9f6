/*
 * ButterKnife view binding for InserimentoFilaFragment. ButterKnife.bind in the fragment's
 * onCreateView creates it; the binding looks up the five TextViews by id in the inflated layout
 * and stores them in the fragment's public fields, and unbind later clears them.
 */
package it.daldetec.inailapp.ui.tellera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

/**
 * Each findRequiredView throws if the source view lacks that id, so all five ids must be present.
 * unbind() clears the bound fields so the views can be released.
 */
public class InserimentoFilaFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fragment's fields. It is set to null on the first unbind,
     * so later calls return without doing anything.
     */
    private InserimentoFilaFragment target;

    public InserimentoFilaFragment_ViewBinding(InserimentoFilaFragment target, View source) {
        this.target = target;
        // castView also throws IllegalStateException if the found view is not a TextView; the
        // description strings appear in those exception messages.
        target.avanti = Utils.castView(
                Utils.findRequiredView(source, R.id.avanti, "field 'avanti'"),
                R.id.avanti, "field 'avanti'", TextView.class
        );
        target.indietro = Utils.castView(
                Utils.findRequiredView(source, R.id.indietro, "field 'indietro'"),
                R.id.indietro, "field 'indietro'", TextView.class
        );
        target.servizio = Utils.castView(
                Utils.findRequiredView(source, R.id.servizio, "field 'servizio'"),
                R.id.servizio, "field 'servizio'", TextView.class
        );
        target.contatto = Utils.castView(
                Utils.findRequiredView(source, R.id.contatto, "field 'contatto'"),
                R.id.contatto, "field 'contatto'", TextView.class
        );
        target.via = Utils.castView(
                Utils.findRequiredView(source, R.id.via, "field 'via'"),
                R.id.via, "field 'via'", TextView.class
        );
    }

    @Override
    public void unbind() {
        InserimentoFilaFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.avanti = null;
        target.indietro = null;
        target.servizio = null;
        target.contatto = null;
        target.via = null;
    }
}
