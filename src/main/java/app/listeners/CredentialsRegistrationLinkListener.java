/*
 * Click handler that opens the portal's web page for registering with credentials through an
 * ACTION_VIEW intent, leaving the choice of browser to the system.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.daldetec.inailapp.IngressoUtenteActivity;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class CredentialsRegistrationLinkListener implements View.OnClickListener {
    public final IngressoUtenteActivity activity;

    public CredentialsRegistrationLinkListener(IngressoUtenteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(activity);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/cs/internet/accedi-ai-servizi-online/registrazione/registrazione-utente-con-credenziali-dispositive.html"));
            // If no installed app handles the URL, startActivity throws ActivityNotFoundException,
            // which leaves onClick after the finally block has run b_2.f.
            activity.startActivity(intent);
        } finally {
            b_2.f(event);
        }
    }
}
