/*
 * Click listener that dismisses the bottom-sheet dialog given at construction each time its view
 * is clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import it.daldetec.inailapp.DettaglioRichiestaPraticaActivity;

public class DialogDismissListener3 implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogDismissListener3(DettaglioRichiestaPraticaActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
