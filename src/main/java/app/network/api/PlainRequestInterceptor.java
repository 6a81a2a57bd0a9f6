package app.network.api;

import java.util.Objects;

import l.e0;
import l.j0;
import l.y;
import l.z;

/**
 * Copies the incoming request's headers unchanged and passes the rebuilt request on with true as
 * the final argument.
 */
public final class PlainRequestInterceptor implements z {
    public final CloudApiManager apiManager;

    public PlainRequestInterceptor(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override // l.z
    public final j0 a(z.a_2 chain) {
        CloudApiManager cloudApiManager = this.apiManager;
        Objects.requireNonNull(cloudApiManager);
        e0 request = ((l.o0.h.g_2) chain).f;
        y.a_2 newBuilder = request.b.f();
        e0.a_2 builder = new e0.a_2(request);
        builder.f(newBuilder.b());
        return cloudApiManager.performAuthenticatedRequest(chain, builder, true);
    }
}
