/*
 * Answers whether the device is online, using the ConnectivityManager reached through AppHolder's
 * context, which must already be set.
 */
package env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppHolder;

public final class Conditions {
    private Conditions() {}

    /** Whether the device is online: an active, connected network. */
    public static boolean isMet() {
        Context context = AppHolder.getInstance().context();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // When there is no active network the info is null, so this returns false instead of
        // throwing.
        return network != null && network.isConnected();
    }
}
