/*
 * Click handler for the informativa screen that opens the link stored in the
 * daldetec_risponde_gdpr_link string resource through an ACTION_VIEW intent.
 */
package app.rehab.nav;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.InformativaFragment;

public final class GdprLinkClickListener implements View.OnClickListener {
  public final InformativaFragment fragment;

  @Override
  public final void onClick(View view) {
    Fragment informativaFragment = this.fragment;
    e.d.a.b.b_2.c_2 clicked = e.d.a.b.b_2.c_2.Clicked;
    e.d.a.b.a_2.e(view);
    // The call with the clicked value runs on both the normal path and the exception path. Any
    // exception from starting the activity, such as ActivityNotFoundException when no app handles
    // the link, is then rethrown.
    try {
      informativaFragment.startActivity(new Intent("android.intent.action.VIEW",
          Uri.parse(informativaFragment.getString(R.string.daldetec_risponde_gdpr_link))));
      e.d.a.b.b_2.f(clicked);
      return;
    } catch (Throwable throwable) {
      e.d.a.b.b_2.f(clicked);
      throw throwable;
    }
  }

  public GdprLinkClickListener(InformativaFragment fragment) {
    this.fragment = fragment;
  }
}
