package it.daldetec.inailapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import d.b.c_2;

public class DettaglioFaqActivity_ViewBinding implements Unbinder {
    /**
     * Looks up titolo and testo in source by view id and assigns them directly onto the target's
     * fields.
     */
    public DettaglioFaqActivity_ViewBinding(DettaglioFaqActivity target, View source) {
        target.titolo = c_2.a(c_2.b(source, R.id.titolo, "field 'titolo'"), R.id.titolo, "field 'titolo'", TextView.class);
        target.testo = c_2.a(c_2.b(source, R.id.testo, "field 'testo'"), R.id.testo, "field 'testo'", TextView.class);
    }
}
