// Stand-in for Google's Mobile Ads SDK: ad events, none of which the stand-in ever fires.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
