/*
 * Receives a finished request's outcome: the server's data and response token, or a failure
 * message.
 */
package ir.tallevio.client.Api;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ApiResult;

public interface ApiCallback {
    void onSuccess(ApiResult apiResult, JsonObject data, String token);

    void onFailure(ApiResult apiResult, String message);
}
