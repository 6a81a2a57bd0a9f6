// Part of the sign-in stand-in (the sign-in library is not served).
package com.microsoft.identity.client;

import java.util.Map;

public interface IClaimable {
    Map<String, ?> getClaims();
}
