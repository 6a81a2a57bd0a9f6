/*
 * Retry button of SediMapFragment's CAP error dialog: dismisses the dialog, then repeats the last
 * search with loadSedi; the closing e.d.a.b call sits in finally, so it runs even if that throws.
 */
package app.sedi.map;

import android.app.AlertDialog;
import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final SediMapFragment fragment;
    public final AlertDialog dialog;

    public RetryClickListener(SediMapFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        e.d.a.b.b_2.c_2 clicked = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            dialog.dismiss();
            fragment.loadSedi();
        } finally {
            e.d.a.b.b_2.f(clicked);
        }
    }
}
