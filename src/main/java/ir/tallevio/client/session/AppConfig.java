package ir.tallevio.client.session;

import ir.tallevio.client.MasterPOJO.DistrictM;

import java.util.ArrayList;

/**
 * Static shared state; the support phone and suggestion e-mail stay null until assigned, and the
 * screen width and height in pixels stay zero until AppController stores them.
 */
public class AppConfig {
    public static String apiUrl = "https://mobile.store.example/";
    public static String siteUrl = "https://www.store.example/";
    public static ArrayList<DistrictM> districts = new ArrayList<>();
    public static String supportPhone;
    public static String suggestionEmail;
    public static int screenWidth;
    public static int screenHeight;
}
