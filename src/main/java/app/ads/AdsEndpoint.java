/*
 * Retrofit 1 interface: GET /ads on the configured base URL, with the JSON array delivered
 * asynchronously.
 */
package app.ads;

import retrofit.Callback;
import retrofit.http.GET;

public interface AdsEndpoint {

    @GET("/ads")
    void loadAds(Callback<AdsData[]> callback);

}
