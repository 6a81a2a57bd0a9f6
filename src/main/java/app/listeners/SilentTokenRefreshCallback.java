/*
 * Finishes a silent token request for the host activity. Both outcomes hide progress first;
 * success then calls onReady, and an MSAL error logs the user out with no retry.
 */
package app.listeners;

import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Like SilentTokenSaveCallback, but stores the result as the melbelor result and does not stop
 * fragments.
 */
public class SilentTokenRefreshCallback implements SilentAuthenticationCallback {
    public final BaseAuthActivity host;

    public SilentTokenRefreshCallback(BaseAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        // Stored before onReady, so the result is already on the auth helper when onReady runs.
        host.authHelper.setMelbelorAuthResult(authenticationResult);
        host.hideProgress();
        host.onReady();
    }

    @Override
    public void onError(MsalException exception) {
        host.hideProgress();
        host.logout();
    }
}
