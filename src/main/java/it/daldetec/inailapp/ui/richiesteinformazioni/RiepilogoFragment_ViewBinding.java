/*
 * Fills RiepilogoFragment's message TextView and file-list LinearLayout from the inflated summary
 * layout. Each lookup throws if the id is missing or the view has the wrong type. unbind does
 * nothing.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class RiepilogoFragment_ViewBinding implements Unbinder {

    public RiepilogoFragment_ViewBinding(final RiepilogoFragment fragment, View source) {
        fragment.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        fragment.lin_file = Utils.castView(Utils.findRequiredView(source, R.id.file, "field 'lin_file'"), R.id.file, "field 'lin_file'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
