/*
 * isConnected returns true for any context and never reads its argument.
 */
package app.ads;

import android.content.Context;

public class NetworkChecker {
    public boolean isConnected(Context context) {
        return true;
    }
}
