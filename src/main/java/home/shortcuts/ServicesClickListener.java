/*
 * Click handler that starts ServiziActivity from the bound HomeFragment. a_2.e gets the view
 * before the launch, and b_2.f gets the Clicked event afterwards.
 */
package home.shortcuts;

import android.content.Intent;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ServiziActivity;
import it.daldetec.inailapp.ui.home.HomeFragment;

public final class ServicesClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), ServiziActivity.class));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            // Failure path: b_2.f still receives the Clicked event, then the original Throwable
            // propagates.
            b_2.f(clickEvent);
            throw th;
        }
    }

    public ServicesClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
