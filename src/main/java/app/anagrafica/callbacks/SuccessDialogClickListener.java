/*
 * Handles the OK button of the save-confirmation dialog by popping the fragment's navigation back
 * stack, which leaves the edit screen, and then dismissing the dialog. The work sits inside
 * try/finally, so b_2.f gets the Clicked event even if navigation throws.
 */
package app.anagrafica.callbacks;

import android.app.AlertDialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class SuccessDialogClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final DatiFragmentBase.SaveCallback owner;

  public SuccessDialogClickListener(DatiFragmentBase.SaveCallback owner, AlertDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    DatiFragmentBase.SaveCallback owner = this.owner;
    AlertDialog dialog = this.dialog;
    b_2.c_2 event = b_2.c_2.Clicked;
    a_2.e(view);
    try {
      NavHostFragment.findNavController(owner.fragment).popBackStack();
      dialog.dismiss();
    } finally {
      b_2.f(event);
    }
  }
}
