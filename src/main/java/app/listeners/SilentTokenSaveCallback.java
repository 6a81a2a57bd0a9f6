/*
 * Finishes a silent token request by storing the result as the host's main auth result, stopping
 * fragments, hiding progress and calling onReady, in that order. An MSAL error hides progress and
 * logs the user out.
 */
package app.listeners;

import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

public class SilentTokenSaveCallback implements SilentAuthenticationCallback {
    public final BaseAuthActivity host;

    public SilentTokenSaveCallback(BaseAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        host.authHelper.setAuthResult(authenticationResult);
        host.stopFragments();
        host.hideProgress();
        host.onReady();
    }

    @Override
    public void onError(MsalException exception) {
        host.hideProgress();
        host.logout();
    }
}
