/*
 * Sends payment and order-edit calls through ApiRequestHandler and tags each one with a numeric
 * code. onSuccess dispatches a reply by that code, and onFailure forwards to onError. Each request
 * method stores its listener first, so replies reach the listener of the most recent call.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill.billrequest;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.PaymentM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderBill.billpresenter.BillResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class PaymentRequester extends NoOpApiCallback {
    private BillResponseListener presenter;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String message) {
        // Only codes 1 and 2 are handled; a reply with any other code is dropped silently.
        switch (apiResult.getCode()) {
            case 1:
                presenter.onPayResult(response);
                break;
            case 2:
                presenter.onSubmitResult(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {
        // Failures are not split by code, so a payment failure and an edit failure look the same
        // to the listener.
        presenter.onError(apiResult, message);
    }

    public void requestPayment(SubmitOrderM payment, BillResponseListener presenter) {
        this.presenter = presenter;
        // Code 1 marks a payment. PaymentM is built from the order's id, payment type and discount
        // code, with empty strings for its last two arguments.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class).orderPaymentRequest(new PaymentM(payment.getIdOrder(), payment.getPaymentType(), payment.getDiscountCode(), "", ""))), this);
    }

    public void submitOrder(SubmitOrderM submitOrderM, BillResponseListener presenter) {
        this.presenter = presenter;
        // Code 2 marks an order edit and sends the whole SubmitOrderM as it stands.
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class).editOrder(submitOrderM)), this);
    }
}
