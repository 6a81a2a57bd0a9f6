/*
 * Click handler that starts SupportoActivity from the bound HomeFragment; it behaves the same as
 * SupportoClickListener, with a_2.e on the view before the launch and b_2.f with the Clicked event
 * afterwards.
 */
package home.shortcuts;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.SupportoActivity;
import it.daldetec.inailapp.ui.home.HomeFragment;

public final class SupportoAltClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), SupportoActivity.class));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            // b_2.f runs here too, so it is called exactly once per click before any Throwable is
            // rethrown.
            b_2.f(clickEvent);
            throw th;
        }
    }

    public SupportoAltClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
