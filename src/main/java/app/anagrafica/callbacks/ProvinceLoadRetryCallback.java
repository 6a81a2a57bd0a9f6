/*
 * Retry action for a failed province load. It keeps the argument the failed call used and passes
 * it back to loadProvince on the owning callback's fragment.
 */
package app.anagrafica.callbacks;

import app.listeners.BaseAuthActivity;

public final class ProvinceLoadRetryCallback implements BaseAuthActivity.ActionCallback {
  public final DatiFragmentBase.ProvinceCallback owner;
  public final String province;

  public ProvinceLoadRetryCallback(DatiFragmentBase.ProvinceCallback owner, String province) {
    this.owner = owner;
    this.province = province;
  }

  @Override
  public final void onAction() {
    this.owner.fragment.loadProvince(this.province);
  }
}
