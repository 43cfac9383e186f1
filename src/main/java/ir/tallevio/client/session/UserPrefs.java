/*
 * Keeps the user's token, ids, name, e-mail, credit, order to rate and two flags in the private
 * SharedPreferences file "UserConfig". getInstance creates the single instance, the preferences
 * and one shared editor on its first call, so it must run after AppController is available and
 * before any other method. Getters return a default when a key is unset: "" for strings, 0 for
 * credit, false for the update flag and true for first run. Each setter applies its change on its
 * own.
 */
package ir.tallevio.client.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import ir.tallevio.client.Utils.AppController;
import ir.tallevio.client.Utils.TextFormatter;

public class UserPrefs {

    private static UserPrefs instance;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private UserPrefs() {}

    @SuppressLint("CommitPrefEdits")
    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
            prefs = AppController.getInstance().getApplicationContext().getSharedPreferences("UserConfig", Context.MODE_PRIVATE);
            // One editor is reused by every setter. Each put is followed by apply, which updates
            // the in-memory values at once and writes to disk in the background, so no edit is
            // left uncommitted.
            editor = prefs.edit();
        }
        return instance;
    }

    public String getToken() {
        return prefs.getString(PrefKeys.tokenKey, "");
    }

    public String getDeviceId() {
        return prefs.getString(PrefKeys.deviceIdKey, "");
    }

    public String getUserId() {
        return prefs.getString(PrefKeys.userIdKey, "");
    }

    public String getFullName() {
        return prefs.getString(PrefKeys.fullNameKey, "");
    }

    public String getCreditText(){
        // A credit that was never set reads as 0, so the formatter then receives "0".
        return new TextFormatter(String.valueOf(prefs.getLong(PrefKeys.creditKey, 0))
                ,true).getText();
    }
    public String getOrderToRate() {
        return prefs.getString(PrefKeys.orderToRateKey, "");
    }

    public long getCredit() {
        return prefs.getLong(PrefKeys.creditKey, 0);
    }

    public boolean isUpdateForced() {
        return prefs.getBoolean(PrefKeys.updateForcedKey, false);
    }

    public boolean isFirstRun() {
        // Reads true until setFirstRunDone stores false.
        return prefs.getBoolean(PrefKeys.firstRunKey, true);
    }

    public void setToken(String token) {
        editor.putString(PrefKeys.tokenKey, token).apply();
    }

    public void setDeviceId(String deviceId) {
        editor.putString(PrefKeys.deviceIdKey, deviceId).apply();
    }

    public void setUserId(String userId) {
        editor.putString(PrefKeys.userIdKey, userId).apply();
    }

    public void setFullName(String fullName) {
        editor.putString(PrefKeys.fullNameKey, fullName).apply();
    }

    public void setEmail(String email) {
        editor.putString(PrefKeys.emailKey, email).apply();
    }

    public void setOrderToRate(String order) {
        editor.putString(PrefKeys.orderToRateKey, order).apply();
    }

    public void setCredit(long credit) {
        editor.putLong(PrefKeys.creditKey, credit).apply();
    }

    public void setUpdateForced(boolean updateForced) {
        editor.putBoolean(PrefKeys.updateForcedKey, updateForced).apply();
    }

    public void setFirstRunDone(){
        editor.putBoolean(PrefKeys.firstRunKey, false).apply();
    }

    /**
     * Leaves the device id (the push token) and the first-run flag as they are.
     */
    public void clear() {
        // Seven separate applies, one per setter. Afterwards getToken reads "", getCredit reads 0,
        // and getCreditText formats "0".
        setToken("");
        setUserId("");
        setFullName("");
        setEmail("");
        setOrderToRate("");
        setCredit(0);
        setUpdateForced(false);
    }

    public void clearOrderToRate(){
        // Same write as setOrderToRate("").
        editor.putString(PrefKeys.orderToRateKey, "").apply();
    }
}
