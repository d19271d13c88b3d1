/*
 * Starts an ads fetch when the device is online and no entry is stored yet.
 */
package app.ads;

import android.content.Context;

public class AdsLoader {
    public static void load(Context context) {
        if (ConnectivityUtil.isOnline(context) && AdsState.current == null) {
            AdsClient.getInstance().fetchAds(new AdsCallback());
        }
    }
}
