// Part of the sign-in stand-in (the sign-in library is not served): an authority read from the app's sign-in config.
package com.microsoft.identity.common.internal.authorities;

import java.net.URL;

public class Authority {
    private final URL authorityUrl;

    public Authority(URL authorityUrl) {
        this.authorityUrl = authorityUrl;
    }

    public URL getAuthorityURL() {
        return authorityUrl;
    }
}
