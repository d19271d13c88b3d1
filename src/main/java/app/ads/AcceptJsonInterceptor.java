/*
 * Adds an Accept header to each outgoing Retrofit request asking for JSON responses.
 */
package app.ads;

import retrofit.RequestInterceptor;

final class AcceptJsonInterceptor implements RequestInterceptor {
    AcceptJsonInterceptor() {
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
    }
}
