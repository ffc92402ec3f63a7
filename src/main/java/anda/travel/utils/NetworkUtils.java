package anda.travel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Network state and the device's own address.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that is treated as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /** Name of the connected network's type, e.g. "WIFI" or "MOBILE"; "NONE" when offline. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The name comes from the system's NetworkInfo, not from a fixed list here.
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    /** The first IPv4 address of an interface that is up and not loopback; "" if there is none. */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces.
            if (all == null) return "";
            for (NetworkInterface ni : Collections.list(all)) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped. With several interfaces up, enumeration order
                    // decides which address is returned.
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            // On failure the empty result is returned, as when no address qualifies.
            Logger.e("NetworkUtils", "getIpAddress: " + e);
        }
        return "";
    }
}
