/*
 * Retry action for a failed profile load: when run, it makes the owning ProfileCallback's fragment
 * request the user data again.
 */
package app.anagrafica.callbacks;

import app.listeners.BaseAuthActivity;

public final class ProfileLoadRetryCallback implements BaseAuthActivity.ActionCallback {
  public final DatiFragmentBase.ProfileCallback owner;

  public ProfileLoadRetryCallback(DatiFragmentBase.ProfileCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onAction() {
    this.owner.fragment.loadUserData();
  }
}
