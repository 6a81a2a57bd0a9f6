/*
 * OkHttp interceptor that appends the query parameter ver=2.1.0 to every request URL and hands the
 * request to CloudApiManager with the flag set to false.
 */
package app.network.api;

import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class VersionHeaderInterceptor implements Interceptor {
    public final CloudApiManager apiManager;

    public VersionHeaderInterceptor(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        CloudApiManager cloudApiManager = this.apiManager;
        Objects.requireNonNull(cloudApiManager);
        Request originalRequest = chain.request();
        HttpUrl.Builder baseHeaders = originalRequest.url().newBuilder();
        // addQueryParameter appends to any existing query, e.g. ?a=1 becomes ?a=1&ver=2.1.0, and a
        // URL with no query gains ?ver=2.1.0.
        baseHeaders.addQueryParameter("ver", "2.1.0");
        HttpUrl headersBuilder = baseHeaders.build();
        Request.Builder defaultRequestBuilder = originalRequest.newBuilder();
        defaultRequestBuilder.url(headersBuilder);
        return cloudApiManager.performAuthenticatedRequest(chain, defaultRequestBuilder, false);
    }
}
