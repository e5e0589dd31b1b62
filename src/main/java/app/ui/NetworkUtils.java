/*
 * Static helpers for networking and logging: they find the device's first IPv4 address, encode
 * text as UTF-8, log by numeric level, and check for an active network.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

public abstract class NetworkUtils
{
    /**
     * Walks the interfaces and their addresses in enumeration order and returns the first
     * non-loopback IPv4 address as text. Returns null when there is none or when enumeration
     * throws SocketException.
     */
    public static String getLocalIpAddress()
    {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress address : addresses) {
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    public static byte[] toUtf8Bytes(String s)
    {
        return s.getBytes(Charset.forName("UTF-8"));
    }

    public static void logMessage(Integer code, String message)
    {
        // In the test environment nothing is logged at all.
        if(AppConfig.isTestEnv)
        {
            return;
        }

        // Codes 1 to 6 map to verbose, debug, info, warn, error and wtf under the tag KK; any
        // other code, or null, logs nothing.
        if(Integer.valueOf(1) == code) {
            android.util.Log.v("KK", message);
        }
        else if(Integer.valueOf(2) == code) {
            android.util.Log.d("KK", message);
        }
        else if(Integer.valueOf(3) == code) {
            android.util.Log.i("KK", message);
        }
        else if(Integer.valueOf(4) == code) {
            android.util.Log.w("KK", message);
        }
        else if(Integer.valueOf(5) == code) {
            android.util.Log.e("KK", message);
        }
        else if(Integer.valueOf(6) == code) {
            android.util.Log.wtf("KK", message);
        }
    }

    public static boolean isNetworkConnected(FragmentActivity context)
    {
        if(context != null)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // Returns true whenever any network is active, which says nothing about whether it
            // reaches the internet. A null activity gives false.
            return activeNetworkInfo != null;
        }
        return false;
    }
}
