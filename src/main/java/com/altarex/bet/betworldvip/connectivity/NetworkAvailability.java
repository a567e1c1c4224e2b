package com.altarex.bet.betworldvip.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the fragments whether there is a network to load tips from.
 */
public class NetworkAvailability {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info means there is no active network. A network that is still connecting
        // counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
