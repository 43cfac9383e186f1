package ir.tallevio.client;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ir.tallevio.client";
    public static final int VERSION_CODE = 36;
    public static final String VERSION_NAME = "1.1.9";
}
