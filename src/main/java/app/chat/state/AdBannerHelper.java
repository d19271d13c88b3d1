package app.chat.state;

import android.content.Context;
import android.widget.LinearLayout;

import app.ads.AdsData;
import app.ads.AdsState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdBannerHelper {
    /**
     * Each call creates and adds a new banner, so calling it twice puts two banners in the
     * container. An "available" value of "false" (after trimming, case-sensitive) disables ads. A
     * null value throws NullPointerException. The new banner is returned, or adView when none is
     * made.
     */
    public static AdView loadTopBanner(Context context, AdView adView, LinearLayout container) {
    AdsData current = AdsState.current;

        if (current != null && current.getAdsId() != null && AdsState.current.getAdsBannerId() != null
                && !AdsState.current.getAdsAvailable().trim().equals("false")) {
        	MobileAds.initialize(context,AdsState.current.getAdsId().trim());
         AdView   bottomBanner = new AdView(context);
            bottomBanner.setAdUnitId(AdsState.current.getAdsBannerId().trim());
            bottomBanner.setAdSize(AdSize.SMART_BANNER);
            container.addView(bottomBanner);
            bottomBanner.loadAd(new AdRequest.Builder().build());
            return bottomBanner;
        }
        return adView;
    }
    /**
     * Same checks as the top banner, except the ad unit id comes from getStartAppId.
     * MobileAds.initialize runs again on every call.
     */
    public static AdView loadBottomBanner(Context context,  AdView adView, LinearLayout container) {
        AdsData current = AdsState.current;
        if (current != null && current.getAdsId() != null && AdsState.current.getStartAppId() != null
                && !AdsState.current.getAdsAvailable().trim().equals("false")) {
            MobileAds.initialize(context,AdsState.current.getAdsId().trim());
         AdView   bottomBanner = new AdView(context);
            bottomBanner.setAdUnitId(AdsState.current.getStartAppId().trim());
            bottomBanner.setAdSize(AdSize.SMART_BANNER);
            container.addView(bottomBanner);
            bottomBanner.loadAd(new AdRequest.Builder().build());
            return bottomBanner;
        }
        return adView;
    }
}
