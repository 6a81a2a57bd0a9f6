// Part of the sign-in stand-in (the sign-in library is not served).
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
