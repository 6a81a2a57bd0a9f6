/*
 * OkHttp interceptor that hands every request, with its URL unchanged, to the shared
 * CloudApiManager and sets the flag to true.
 */
package app.network.api;

import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class PlainRequestInterceptor implements Interceptor {
    public final CloudApiManager apiManager;

    public PlainRequestInterceptor(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        // requireNonNull throws NullPointerException if the manager is null. The URL is rebuilt
        // with no edits, so this class differs from VersionHeaderInterceptor in only two ways: it
        // adds no ver parameter and it passes true.
        CloudApiManager cloudApiManager = this.apiManager;
        Objects.requireNonNull(cloudApiManager);
        Request request = chain.request();
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        Request.Builder builder = request.newBuilder();
        builder.url(newBuilder.build());
        return cloudApiManager.performAuthenticatedRequest(chain, builder, true);
    }
}
