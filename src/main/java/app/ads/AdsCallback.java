package app.ads;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class AdsCallback implements Callback<AdsData[]> {
    AdsCallback() {}

    @Override
    public void success(AdsData[] fedObjects, Response response) {
        if (fedObjects != null) {
            for (AdsData eachAds : fedObjects) {
                if (eachAds.getBundleId() != null && eachAds.getBundleId().trim().toString().equals(AdsState.BUNDLE_ID)) {
                    AdsState.current = eachAds;
                }
            }
        } else {
            AdsState.current = null;
        }
    }

    @Override
    public void failure(RetrofitError error) {
        AdsState.current = null;
    }
}
