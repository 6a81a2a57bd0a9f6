package app.network.api;

import java.util.Objects;

import l.e0;
import l.j0;
import l.y;
import l.z;

public final class VersionHeaderInterceptor implements z {
    public final CloudApiManager apiManager;

    public VersionHeaderInterceptor(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override // l.z
    public final j0 a(z.a_2 chain) {
        CloudApiManager cloudApiManager = this.apiManager;
        Objects.requireNonNull(cloudApiManager);
        e0 originalRequest = ((l.o0.h.g_2) chain).f;
        y.a_2 baseHeaders = originalRequest.b.f();
        // The only changes from PlainRequestInterceptor are the "ver"/"2.1.0" pair applied to the
        // header copy and false as the final argument.
        baseHeaders.a("ver", "2.1.0");
        y headersBuilder = baseHeaders.b();
        e0.a_2 defaultRequestBuilder = new e0.a_2(originalRequest);
        defaultRequestBuilder.f(headersBuilder);
        return cloudApiManager.performAuthenticatedRequest(chain, defaultRequestBuilder, false);
    }
}
