// Stand-in for Google's Mobile Ads SDK (not served by any registry): it lets the app's ad code
// run and never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
