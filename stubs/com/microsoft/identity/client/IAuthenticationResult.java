// Part of the sign-in stand-in (the sign-in library is not served).
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {
    String getAccessToken();

    String getAuthenticationScheme();

    String getAuthorizationHeader();

    IAccount getAccount();

    Date getExpiresOn();
}
