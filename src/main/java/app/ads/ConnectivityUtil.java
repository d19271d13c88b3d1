/*
 * Reports whether the device's active network is present, available and connected.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtil {
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns null when no default network is active. Reading it requires the network state
        // permission.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Short-circuits on null, so having no network gives false.
        return networkInfo != null &&
                networkInfo.isAvailable() &&
                networkInfo.isConnected();
    }
}
