/*
 * Click handler that launches an ACTION_VIEW intent for a fixed general registration web address
 * from the bound HomeFragment, passing the view to a_2.e first and the Clicked event to b_2.f
 * afterwards.
 */
package home.shortcuts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ui.home.HomeFragment;

public final class RegistrationClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // Without an app that can handle the intent, this throws ActivityNotFoundException,
            // which is rethrown after b_2.f.
            homeFragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://www.portal.example/cs/internet/accedi-ai-servizi-online/registrazione.html")));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public RegistrationClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
