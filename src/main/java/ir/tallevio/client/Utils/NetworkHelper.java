/*
 * Reports whether the device has an active network and names the cellular radio technology,
 * through a lazily created singleton that reads system services from AppController's application
 * context. isConnected maps the active network to an internal code and compares it with the stored
 * not-connected code. getNetworkTypeName queries TelephonyManager separately and turns its code
 * into a display label.
 */
package ir.tallevio.client.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import static android.telephony.TelephonyManager.*;

public class NetworkHelper {
    private static NetworkHelper instance;
    /**
     * Holds the code that getNetworkType returns when no usable network is found.
     */
    private final int notConnectedType;

    private NetworkHelper() {
        // 3 = not connected, 2 = mobile, 1 = wifi
        notConnectedType = 3;
    }

    public static NetworkHelper getInstance() {
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    public boolean isConnected(){
        return getNetworkType() !=  notConnectedType;
    }

    /**
     * Returns 2 for mobile and 1 for Wi-Fi. A missing ConnectivityManager, no active network, or
     * any other type such as TYPE_ETHERNET falls through to 3, which isConnected treats as
     * offline.
     */
    private int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ?
                connectivityManager.getActiveNetworkInfo() : null;

        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
            }
        }
        return 3;
    }

    public String getNetworkTypeName() {
        TelephonyManager mTelephonyManager = (TelephonyManager) AppController.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager is treated as NETWORK_TYPE_UNKNOWN and yields Unknown.
        int networkType = mTelephonyManager != null ? mTelephonyManager.getNetworkType() : NETWORK_TYPE_UNKNOWN;
        switch (networkType) {
            case NETWORK_TYPE_UNKNOWN:
                return "Unknown";
            case NETWORK_TYPE_GPRS:
                return "GPRS";
            case NETWORK_TYPE_EDGE:
                return "EDGE";
            case NETWORK_TYPE_UMTS:
                return "UMTS";
            case NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case NETWORK_TYPE_HSPA:
                return "HSPA";
            case NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case NETWORK_TYPE_CDMA:
                return "CDMA";
            case NETWORK_TYPE_EVDO_0:
                return "EVDO rev. 0";
            case NETWORK_TYPE_EVDO_A:
                return "EVDO rev. A";
            case NETWORK_TYPE_EVDO_B:
                return "EVDO rev. B";
            case NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case NETWORK_TYPE_LTE:
                return "LTE";
            case NETWORK_TYPE_EHRPD:
                return "eHRPD";
            case NETWORK_TYPE_IDEN:
                return "iDen";
            case NETWORK_TYPE_HSPAP:
                return "HSPA+";
            // Codes not listed above, including newer radio types, get this fallback label.
            default:
                return "Unknown ==> New Network Find";
        }

    }
}
