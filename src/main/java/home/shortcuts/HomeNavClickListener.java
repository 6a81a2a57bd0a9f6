/*
 * Click handler that calls login on the host activity of the bound HomeFragment, preceded by a_2.e
 * on the view and followed by b_2.f with the Clicked event.
 */
package home.shortcuts;

import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.home.HomeFragment;

public final class HomeNavClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        // The host activity must be a BaseAuthActivity, otherwise the cast throws
        // ClassCastException; that error is rethrown after b_2.f.
        try {
            ((BaseAuthActivity) homeFragment.getActivity()).login();
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public HomeNavClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
