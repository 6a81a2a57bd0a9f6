package it.daldetec.inailapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import d.b.b_2;
import d.b.c_2;

public class DettaglioSedeActivity_ViewBinding implements Unbinder {
    public DettaglioSedeActivity_ViewBinding(final DettaglioSedeActivity target, View view) {
        target.titolo = c_2.a(c_2.b(view, R.id.titolo, "field 'titolo'"), R.id.titolo, "field 'titolo'", TextView.class);
        target.indirizzo = c_2.a(c_2.b(view, R.id.indirizzo, "field 'indirizzo'"), R.id.indirizzo, "field 'indirizzo'", TextView.class);
        target.responsabile = c_2.a(c_2.b(view, R.id.responsabile, "field 'responsabile'"), R.id.responsabile, "field 'responsabile'", TextView.class);
        target.telefono = c_2.a(c_2.b(view, R.id.telefono, "field 'telefono'"), R.id.telefono, "field 'telefono'", TextView.class);
        target.fax = c_2.a(c_2.b(view, R.id.fax, "field 'fax'"), R.id.fax, "field 'fax'", TextView.class);
        target.email = c_2.a(c_2.b(view, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
        target.pec = c_2.a(c_2.b(view, R.id.pec, "field 'pec'"), R.id.pec, "field 'pec'", TextView.class);
        target.codiceUnita = c_2.a(c_2.b(view, R.id.codiceUnita, "field 'codiceUnita'"), R.id.codiceUnita, "field 'codiceUnita'", TextView.class);
        target.posto = c_2.a(c_2.b(view, R.id.posto, "field 'posto'"), R.id.posto, "field 'posto'", LinearLayout.class);
        target.prendiposto = c_2.a(c_2.b(view, R.id.prendi_posto, "field 'prendiposto'"), R.id.prendi_posto, "field 'prendiposto'", LinearLayout.class);
        target.attenzione = c_2.a(c_2.b(view, R.id.attenzione, "field 'attenzione'"), R.id.attenzione, "field 'attenzione'", RelativeLayout.class);
        // btn_indicazioni has no field, only the click handler. target is final so the listener
        // can capture it.
        View button = c_2.b(view, R.id.btn_indicazioni, "method 'chiamataIndicazioni'");
        button.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.chiamataIndicazioni();
            }
        });
    }
}
