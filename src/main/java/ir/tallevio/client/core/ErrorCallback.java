/*
 * Callback taking an ApiResult and a message when an error is reported.
 */
package ir.tallevio.client.core;

public interface ErrorCallback {
    void onError(ApiResult errorResult, String msg);
}
