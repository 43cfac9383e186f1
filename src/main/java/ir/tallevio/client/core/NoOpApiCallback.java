/*
 * ApiCallback whose onSuccess and onFailure both do nothing, usable wherever a callback is
 * required but its results are not needed.
 */
package ir.tallevio.client.core;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiCallback;

public class NoOpApiCallback implements ApiCallback {
    @Override
    public void onSuccess(ApiResult successResult, JsonObject body, String msg) {

    }

    @Override
    public void onFailure(ApiResult errorResult, String msg) {

    }
}
