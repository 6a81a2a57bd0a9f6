/*
 * Click handler for a dialog button that can leave the current screen before closing the dialog.
 * onClick copies the four fields captured at construction into locals, applies the showDismiss
 * rule below, then dismisses the dialog. b_2.f sits in finally, so it runs even when navigation or
 * dismissal throws.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class ConditionalDismissListener implements View.OnClickListener {
    public final BaseAuthActivity host;
    public final boolean showDismiss;
    public final View view;
    public final AlertDialog dialog;

    public ConditionalDismissListener(BaseAuthActivity host, boolean showDismiss, View view, AlertDialog dialog) {
        this.host = host;
        this.showDismiss = showDismiss;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BaseAuthActivity host = this.host;
        boolean showDismiss = this.showDismiss;
        View view = this.view;
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(host);
            // When true, a null view finishes the host; otherwise the view's navigation pops back instead
            // of finishing.
            if (showDismiss) {
                if (view == null) {
                    host.finish();
                } else {
                    androidx.navigation.Navigation.findNavController(view).popBackStack();
                }
            }
            // Dismissal runs whether or not showDismiss is set, so the dialog closes whenever
            // nothing above throws.
            dialog.dismiss();
        } finally {
            b_2.f(event);
        }
    }
}
