/*
 * Builds a Retrofit proxy for AdsEndpoint once and keeps it in a static field. fetchAds uses that
 * field directly, so callers must go through getInstance first, which creates the endpoint on
 * first use.
 */
package app.ads;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class AdsClient {
    /**
     * Stays null until getInstance first runs createEndpoint.
     */
    private static AdsEndpoint endpoint;

    /**
     * Created eagerly, so the null check in getInstance only matters if this field is cleared.
     */
    private static AdsClient instance = new AdsClient();

    public static AdsClient getInstance() {
        if (instance == null) {
            instance = new AdsClient();
        }
        if (endpoint == null) {
            createEndpoint();
        }
        return instance;
    }

    private static void createEndpoint() {
        RequestInterceptor build = new AcceptJsonInterceptor();
        RestAdapter.Builder requestInterceptor =
                new RestAdapter.Builder().setEndpoint(System.getProperty("ads.endpoint", "http://203.0.113.1:3001/")).setRequestInterceptor(build);
        endpoint = requestInterceptor.build().create(AdsEndpoint.class);
    }

    /**
     * The callback is a raw type, and Retrofit delivers an AdsData array to it.
     */
    public void fetchAds(Callback callback) {
        endpoint.loadAds(callback);
    }
}
