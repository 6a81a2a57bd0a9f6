/*
 * MSAL callback for an interactive login. Success stores the result on the host's auth helper and
 * starts a silent request for the melbelor scopes on the same account; the steps after that call
 * run at once, without waiting for it. Failure and cancel each record an analytics event and hide
 * progress, and only failure also clears the clipboard.
 */
package app.listeners;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

import app.network.api.CloudApiManager;

/**
 * Completes an interactive credentials login, then requests the melbelor token silently.
 */
public class CredentialsLoginCallback implements AuthenticationCallback {
    public final BaseAuthActivity host;

    public CredentialsLoginCallback(BaseAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        host.clearClipboard();
        host.authHelper.setAuthResult(authenticationResult);
        CloudApiManager authHelper = host.authHelper;
        // The authority passed is the first one in the client's configuration, so at least one
        // must be configured or get(0) throws.
        authHelper.msalClient.acquireTokenSilentAsync(authHelper.getMelbelorScopes(), authenticationResult.getAccount(),
                host.authHelper.msalClient.getConfiguration().getAuthorities().get(0).getAuthorityURL().toString(),
                new SilentAuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                host.authHelper.setMelbelorAuthResult(authenticationResult);
            }

            @Override
            public void onError(MsalException exception) {
                Analytics.trackEvent("Accesso con credenziali fallito");
                host.clearClipboard();
                host.hideProgress();
            }
        });
        // The silent request is asynchronous, so the melbelor result may not be stored yet when
        // identifyUser and resetFragments run.
        host.identifyUser();
        Analytics.trackEvent("Accesso con credenziali riuscito");
        host.hideProgress();
        host.resetFragments();
    }

    @Override
    public void onError(MsalException exception) {
        Analytics.trackEvent("Accesso con credenziali fallito");
        host.clearClipboard();
        host.hideProgress();
    }

    @Override
    public void onCancel() {
        Analytics.trackEvent("Accesso con credenziali annullato");
        host.hideProgress();
    }
}
