/*
 * Key names under which UserPrefs stores each value in SharedPreferences. Renaming one makes the
 * previously stored value unreachable, so reads fall back to their defaults.
 */
package ir.tallevio.client.session;

class PrefKeys {
    static String tokenKey = "sweqweqweqwe4qw";
    static String deviceIdKey = "asdasdasda3sxcvxcvxfcv";
    static String userIdKey = "ghgjkhvbntf2ybvevcs";
    static String fullNameKey = "0980n98 ug ygbnmpAp,";
    static String emailKey = "a ug ygbnmp1p,";
    static String updateForcedKey = "a ug ygbnmp1p,2";
    static String creditKey = " 'asdasd asda sd  Fjqo pdjq9w jbnnbmnbbnbmhbh";
    static String firstRunKey = "ASDخهتاخضصثئ شسحخینتحشس";
    static String orderToRateKey = "21111112D1111111567-=--=-=-";
}
