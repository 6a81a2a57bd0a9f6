/*
 * Click handler that launches an ACTION_VIEW intent for a fixed registration web address from the
 * bound HomeFragment. a_2.e receives the view first, and b_2.f receives the Clicked event on both
 * the normal and the exceptional path.
 */
package home.shortcuts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.home.HomeFragment;

public final class DispositiveCredentialsAltClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // If no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which reaches the caller after b_2.f has run.
            homeFragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://www.portal.example/cs/internet/accedi-ai-servizi-online/registrazione/registrazione-utente-con-credenziali-dispositive.html")));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public DispositiveCredentialsAltClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
