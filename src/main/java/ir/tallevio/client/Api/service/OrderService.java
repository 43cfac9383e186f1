/*
 * Retrofit endpoints for a user's orders: listing, creating, editing and cancelling, payment
 * requests, bills, delay reports, part price confirmation, rating and attachment upload. Model
 * objects go as JSON bodies, single ids as form fields, and the upload as multipart.
 */
package ir.tallevio.client.Api.service;

import ir.tallevio.client.Api.ModelServer.ResponseBaseM;
import ir.tallevio.client.MasterPOJO.OrderSM;
import ir.tallevio.client.MasterPOJO.PaymentM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderRate.Model.POJO.RateSM;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OrderService {

    @POST("api/api/Order/GetUserOrders")
    Call<ResponseBaseM> getUserOrders(@Body OrderSM orderSM);

    @POST("api/api/Order/OrderPaymentRequest")
    Call<ResponseBaseM> orderPaymentRequest(@Body PaymentM paymentM);


    /**
     * Submit, edit and create share the SubmitOrderM body; only the path differs between them.
     */
    @POST("api/api/Order/SubmitOrder")
    Call<ResponseBaseM> submitOrder(@Body SubmitOrderM submitOrderM);

    @POST("api/api/Order/EditOrder")
    Call<ResponseBaseM> editOrder(@Body SubmitOrderM submitOrderM);

    @POST("api/api/Order/CreateOrder")
    Call<ResponseBaseM> createOrder(@Body SubmitOrderM submitOrderM);

    /**
     * Form-encoded, so orderId goes as a URL-encoded form field and not as JSON.
     */
    @FormUrlEncoded
    @POST("api/api/Order/CancelOrder")
    Call<ResponseBaseM> cancelOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/api/Order/SetOrderDone")
    Call<ResponseBaseM> setOrderDone(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/api/Order/DeleteDraftOrder")
    Call<ResponseBaseM> deleteDraftOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/api/Order/GetUserOrderDetails")
    Call<ResponseBaseM> getUserOrderDetails(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/api/Order/ReportOrderDelay")
    Call<ResponseBaseM> reportOrderDelay(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/api/Order/GetOrderBill")
    Call<ResponseBaseM> getOrderBill(@Field("orderId") String orderId);

    /**
     * The Java parameter isOK is sent under the field name isConfirm, as the text true or false.
     */
    @FormUrlEncoded
    @POST("api/api/Order/ConfirmPartPrice")
    Call<ResponseBaseM> confirmPartPrice(@Field("orderId") String orderId,
                                        @Field("isConfirm") boolean isOK);

    @POST("api/api/Order/RateOrderTechnician")
    Call<ResponseBaseM> rateOrderTechnician(@Body RateSM rateSM);

    /**
     * orderId and fileType are named parts, while the file part has no name in its annotation
     * because MultipartBody.Part carries its own name and filename. The raw ResponseBody reply
     * fits FileApiRequestHandler rather than the ResponseBaseM flow.
     */
    @Multipart
    @POST("api/api/Order/UploadOrderAttachments")
    Call<ResponseBody> uploadOrderAttachments(@Part("orderId") RequestBody orderId,
                                             @Part("fileType") RequestBody fileType,
                                             @Part MultipartBody.Part imageFile);
}
