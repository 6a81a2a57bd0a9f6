/*
 * Click handler bound to a HomeFragment that opens MelbelorDigitaleActivity. It passes the view to
 * a_2.e first, then calls b_2.f with the Clicked event once the launch returns or throws.
 */
package home.shortcuts;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.home.HomeFragment;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

public final class DigitalDeskClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), MelbelorDigitaleActivity.class));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            // b_2.f also runs on failure, before the Throwable is rethrown unchanged, so the
            // caller still sees the error.
            b_2.f(clickEvent);
            throw th;
        }
    }

    public DigitalDeskClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
