/*
 * Click handler that forwards a tap to the home activity's onBackPressed, so the button behaves
 * like the system back key.
 */
package app.rehab.nav;

import android.view.View;

import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;

public final class HomeBackClickListener implements View.OnClickListener {
  public final RiabilitazioneAmputatiHomeActivity activity;

  @Override
  public final void onClick(View view) {
    RiabilitazioneAmputatiHomeActivity homeActivity = this.activity;
    e.d.a.b.b_2.c_2 clicked = e.d.a.b.b_2.c_2.Clicked;
    e.d.a.b.a_2.e(view);
    // The trailing call with the clicked value runs whether onBackPressed returns or throws, and a
    // thrown error is rethrown unchanged.
    try {
      homeActivity.onBackPressed();
      e.d.a.b.b_2.f(clicked);
      return;
    } catch (Throwable throwable) {
      e.d.a.b.b_2.f(clicked);
      throw throwable;
    }
  }

  public HomeBackClickListener(RiabilitazioneAmputatiHomeActivity activity) {
    this.activity = activity;
  }
}
