/*
 * A singleton built when the class loads; apply() hands the given font path to FontManager's
 * monospace setting, and DEFAULT_SETTING holds FontManager's persianFontPath.
 */
package ir.tallevio.client.Utils;

/**
 * App-wide settings applied once at start: the Persian font takes the place of monospace.
 */
class StartupConfig {

    static final String DEFAULT_SETTING = FontManager.persianFontPath;

    private static final StartupConfig instance = new StartupConfig();

    static StartupConfig getInstance() {
        return instance;
    }

    void apply(String font) {
        FontManager.getInstance().setMonospaceFont(font);
    }
}
