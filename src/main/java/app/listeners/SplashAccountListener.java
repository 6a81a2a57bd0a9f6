/*
 * MSAL listener used by the splash screen. Once the multi-account client is created, it stores the
 * client in the session, loads the cached accounts and picks the first as the current account. It
 * then opens login, the requests list or the main screen, and finishes the splash. Every failure
 * path, including client creation, account loading or a synchronous exception, goes to
 * showAuthFailure.
 */
package app.listeners;

import android.content.Intent;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import it.daldetec.inailapp.ElencoMieRichiesteActivity;
import it.daldetec.inailapp.IngressoUtenteActivity;
import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.SplashActivity;

import java.util.List;

public class SplashAccountListener implements IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
    public final SplashActivity splashActivity;

    public SplashAccountListener(final SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onCreated(IMultipleAccountPublicClientApplication application) {
        try {
            // The client is stored before accounts load, so it is in the session even if loading
            // fails.
            splashActivity.session.msalClient = application;
            application.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
                @Override
                public void onTaskCompleted(final List<IAccount> result) {
                    // Only the first account is used; a null or empty result leaves any earlier
                    // session account in place.
                    if (result != null && !result.isEmpty()) {
                        splashActivity.session.account = result.get(0);
                    }
                    // Route to login, to the requests list or to the main screen
                    SplashActivity activity = splashActivity;
                    Intent intent;
                    // Order matters: login is checked first, so a notification opens the requests
                    // list only for a logged-in user.
                    if (!activity.session.isLoggedIn()) {
                        intent = new Intent(activity, IngressoUtenteActivity.class);
                    } else if (activity.openedFromNotification) {
                        intent = new Intent(activity, ElencoMieRichiesteActivity.class);
                    } else {
                        Analytics.trackEvent("Accesso utente gi\u00e0 autenticato");
                        intent = new Intent(activity, MainActivity.class);
                    }
                    activity.startActivity(intent);
                    // Finishing removes the splash from the back stack.
                    activity.finish();
                }
                @Override
                public void onError(MsalException exception) {
                    splashActivity.showAuthFailure(exception);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while requesting accounts, as opposed to errors reported
            // through the callback.
            splashActivity.showAuthFailure(e);
        }
    }

    @Override
    public void onError(MsalException exception) {
        // Client creation itself failed, so no accounts are loaded.
        splashActivity.showAuthFailure(exception);
    }
}
