/*
 * Request body for a bug report: the user's description plus a string that describes the app
 * build, the device and the network. The constructor builds that string once.
 */
package ir.tallevio.client.UI.Fragments.BugReport.Model.POJO;

import android.os.Build;

import ir.tallevio.client.Utils.NetworkHelper;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

import java.util.Locale;

public class BugReportSM {
    /**
     * Both type fields are fixed and are the same in every report.
     */
    private int deviceType = 1;
    private int appType = 2;
    private String description;
    private String deviceInfo;

    public BugReportSM(String description) {
        this.description = description;
        // Read at construction, so the network type is the one current when the report object is
        // created.
        deviceInfo = getDeviceInfo();
    }

    /**
     * Collects app and device information and returns it as a string.
     */
    private String getDeviceInfo() {
        IndexedLinkedHashMap<String, String> info = new IndexedLinkedHashMap<>();
        // versionCode and versionName are literal values written into every report, not read from
        // the installed package.
        info.put("versionCode", String.valueOf(36));
        info.put("versionName", "1.1.9");
        info.put("locale", String.valueOf(Locale.getDefault().getLanguage()));
        info.put("brand", Build.BRAND);
        info.put("device", Build.DEVICE);
        info.put("model", Build.MODEL);
        info.put("product", Build.PRODUCT);
        info.put("sDKVersion", String.valueOf(Build.VERSION.SDK_INT));
        info.put("release", Build.VERSION.RELEASE);
        info.put("incrementalVersion", Build.VERSION.INCREMENTAL);
        info.put("networkType", NetworkHelper.getInstance().getNetworkTypeName());

        return info.toString();
    }
}
