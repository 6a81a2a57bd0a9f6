/*
 * Connects DettaglioSedeActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each id in the given root view, checks and casts it to the field's type,
 * and assigns it into the target; a missing id or a wrong view type fails at that point with a
 * message naming the field. The directions button is wired to chiamataIndicazioni through
 * ButterKnife's debouncing listener, which ignores rapid repeat clicks. unbind leaves every
 * reference in place.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DettaglioSedeActivity_ViewBinding implements Unbinder {
    /**
     * The description strings serve only as error text when a view is absent or of the wrong
     * class.
     */
    public DettaglioSedeActivity_ViewBinding(final DettaglioSedeActivity target, View view) {
        target.titolo = Utils.castView(Utils.findRequiredView(view, R.id.titolo, "field 'titolo'"), R.id.titolo, "field 'titolo'", TextView.class);
        target.indirizzo = Utils.castView(Utils.findRequiredView(view, R.id.indirizzo, "field 'indirizzo'"), R.id.indirizzo, "field 'indirizzo'", TextView.class);
        target.responsabile = Utils.castView(Utils.findRequiredView(view, R.id.responsabile, "field 'responsabile'"), R.id.responsabile, "field 'responsabile'", TextView.class);
        target.telefono = Utils.castView(Utils.findRequiredView(view, R.id.telefono, "field 'telefono'"), R.id.telefono, "field 'telefono'", TextView.class);
        target.fax = Utils.castView(Utils.findRequiredView(view, R.id.fax, "field 'fax'"), R.id.fax, "field 'fax'", TextView.class);
        target.email = Utils.castView(Utils.findRequiredView(view, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
        target.pec = Utils.castView(Utils.findRequiredView(view, R.id.pec, "field 'pec'"), R.id.pec, "field 'pec'", TextView.class);
        target.codiceUnita = Utils.castView(Utils.findRequiredView(view, R.id.codiceUnita, "field 'codiceUnita'"), R.id.codiceUnita, "field 'codiceUnita'", TextView.class);
        target.posto = Utils.castView(Utils.findRequiredView(view, R.id.posto, "field 'posto'"), R.id.posto, "field 'posto'", LinearLayout.class);
        target.prendiposto = Utils.castView(Utils.findRequiredView(view, R.id.prendi_posto, "field 'prendiposto'"), R.id.prendi_posto, "field 'prendiposto'", LinearLayout.class);
        target.attenzione = Utils.castView(Utils.findRequiredView(view, R.id.attenzione, "field 'attenzione'"), R.id.attenzione, "field 'attenzione'", RelativeLayout.class);
        // The button is not stored in a field; only its click is bound, and the anonymous listener
        // holds the target activity.
        View button = Utils.findRequiredView(view, R.id.btn_indicazioni, "method 'chiamataIndicazioni'");
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chiamataIndicazioni();
            }
        });
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
