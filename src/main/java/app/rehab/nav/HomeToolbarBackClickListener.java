/*
 * Toolbar click handler that runs the same back handling as the system back key by calling the
 * home activity's onBackPressed.
 */
package app.rehab.nav;

import android.view.View;

import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

public final class HomeToolbarBackClickListener implements View.OnClickListener {
  public final RiabilitazioneAmputatiHomeActivity activity;

  @Override
  public final void onClick(View view) {
    RiabilitazioneAmputatiHomeActivity homeActivity = this.activity;
    e.d.a.b.b_2.c_2 clicked = e.d.a.b.b_2.c_2.Clicked;
    e.d.a.b.a_2.e(view);
    // The paired call with the clicked value runs on both the return path and the exception path,
    // and any exception from onBackPressed still reaches the caller.
    try {
      homeActivity.onBackPressed();
      e.d.a.b.b_2.f(clicked);
      return;
    } catch (Throwable throwable) {
      e.d.a.b.b_2.f(clicked);
      throw throwable;
    }
  }

  public HomeToolbarBackClickListener(RiabilitazioneAmputatiHomeActivity activity) {
    this.activity = activity;
  }
}
