/*
 * Static logging entry points, each taking a tag and a message.
 */
package ir.tallevio.client.Utils.logging;

public class LogUtils {
    public static void errorLog(String tag, String message) {
    }

    public static void debugLog(String tag, String message){
    }
}
