/*
 * Sends a new order as JSON and a voice attachment as multipart, and tags each request with a code
 * so one callback object can tell the replies apart. Code 1 goes to onSubmitSuccess and code 2
 * goes to onAudioUploaded, while failures of either go to onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit.a;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.FileApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.MultipartApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.b.OrderSubmitCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderSubmitRemote extends NoOpApiCallback {

    /**
     * Set by each submit method before its request starts, so replies reach the callback passed
     * most recently.
     */
    private OrderSubmitCallback callback;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // Codes other than 1 and 2 are dropped without any callback.
        switch (result.getCode()) {
            case 1:
                callback.onSubmitSuccess(response);
                break;
            case 2:
                callback.onAudioUploaded(response);
                break;
        }
    }
    @Override
    public void onFailure(ApiResult apiResult, String message) {
        // The base handling runs before the callback hears of the failure.
        super.onFailure(apiResult, message);
        // Request 2 is the voice message upload
        if (apiResult.getCode() == 2) {
            // A failed voice upload replaces the server message with fixed text.
            callback.onError(apiResult, "متاسفانه پیام صوتی شما ارسال نشد مجدد تلاش نمایید");
        } else {
            callback.onError(apiResult, message);
        }
    }

    public void submitOrder(SubmitOrderM orderM, OrderSubmitCallback submitCallback) {
        this.callback = submitCallback;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class)
                .submitOrder(orderM)), this);
    }

    public void submitAudio(RequestBody orderIdR, RequestBody typeAudioR, MultipartBody.Part audioR, OrderSubmitCallback submitCallback) {
        this.callback = submitCallback;
        new FileApiRequestHandler().execute(new ApiResult<>(2, MultipartApiClient.getRetrofit().create(OrderService.class)
                .uploadOrderAttachments(orderIdR, typeAudioR, audioR)), this);
    }
}
