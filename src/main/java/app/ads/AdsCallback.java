/*
 * Handles the asynchronous result of the ads request by storing the matching entry in
 * AdsState.current, or clearing it when there is nothing to store.
 */
package app.ads;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class AdsCallback implements Callback<AdsData[]> {
    AdsCallback() {}

    @Override
    public void success(AdsData[] ads, Response response) {
        if (ads != null) {
            // When several entries match, the last one in the array wins. When none match, the
            // previously stored entry stays in place.
            for (AdsData entry : ads) {
                // Surrounding whitespace in the server's bundle id is ignored by the trim before
                // comparing.
                if (entry.getBundleId() != null && entry.getBundleId().trim().toString().equals(AdsState.BUNDLE_ID)) {
                    AdsState.current = entry;
                }
            }
        } else {
            AdsState.current = null;
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Any network or parse failure drops the stored entry, so the next AdsLoader.load call
        // will try again.
        AdsState.current = null;
    }
}
