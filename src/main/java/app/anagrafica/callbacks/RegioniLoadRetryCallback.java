/*
 * Retry action for a failed region load: when run, it makes the owning RegioniCallback's fragment
 * request the region list again.
 */
package app.anagrafica.callbacks;

import app.listeners.BaseAuthActivity;

public final class RegioniLoadRetryCallback implements BaseAuthActivity.ActionCallback {
  public final DatiFragmentBase.RegioniCallback owner;

  public RegioniLoadRetryCallback(DatiFragmentBase.RegioniCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onAction() {
    this.owner.fragment.loadRegioni();
  }
}
