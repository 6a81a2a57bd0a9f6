// Part of the sign-in stand-in (the sign-in library is not served): the authorities of the app's sign-in config.
package com.microsoft.identity.client;

import com.microsoft.identity.common.internal.authorities.Authority;

import java.util.List;

public class PublicClientApplicationConfiguration {
    private final List<Authority> authorities;

    PublicClientApplicationConfiguration(List<Authority> authorities) {
        this.authorities = authorities;
    }

    public List<Authority> getAuthorities() {
        return authorities;
    }
}
