// Part of the sign-in stand-in (the sign-in library is not served).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

/**
 * Only the configuration getter and two callback types here; the library's interface declares
 * more.
 */
public interface IPublicClientApplication {
    PublicClientApplicationConfiguration getConfiguration();

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> result);

        void onError(MsalException exception);
    }
}
