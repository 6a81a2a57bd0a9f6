/*
 * Retry action for a failed save. It calls saveData again, so canSave and buildRequest are
 * evaluated anew.
 */
package app.anagrafica.callbacks;

import app.listeners.BaseAuthActivity;

public final class SaveRetryCallback implements BaseAuthActivity.ActionCallback {
  public final DatiFragmentBase.SaveCallback owner;

  public SaveRetryCallback(DatiFragmentBase.SaveCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onAction() {
    this.owner.fragment.saveData();
  }
}
