/*
 * Retrofit endpoints for account work: login and registration by mobile number, password and
 * username changes, saved addresses with pictures, bug reports, transactions, credit top-up
 * payments and notifications. Registration-style calls share RegisterSM, while profile and
 * password calls share UserM.
 */
package ir.tallevio.client.Api.service;

import ir.tallevio.client.Api.ModelServer.ResponseBaseM;
import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.MasterPOJO.BankPaymentM;
import ir.tallevio.client.MasterPOJO.NotificationSM;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Fragments.BugReport.Model.POJO.BugReportSM;
import ir.tallevio.client.UI.Fragments.Transaction.Model.POJO.TransactionSM;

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

public interface UserService {

    /**
     * Logout and getUserInfo send no body, so the server sees only the headers, such as the Token
     * that both client interceptors add.
     */
    @POST("api/api/User/Logout")
    Call<ResponseBaseM> logout();

    @POST("api/api/User/GetUserInfo")
    Call<ResponseBaseM> getUserInfo();

    /**
     * authenticate, both verify calls, forgetPassword and changeUsername all post the same
     * RegisterSM type.
     */
    @POST("api/api/User/Authenticate")
    Call<ResponseBaseM> authenticate(@Body RegisterSM registerSM);

    @POST("api/api/User/RegisterMobileNumber")
    Call<ResponseBaseM> registerMobileNumber(@Body RegisterSM registerSM);

    @POST("api/api/User/VerifyMobileNumber")
    Call<ResponseBaseM> verifyMobileNumber(@Body RegisterSM registerSM);

    @POST("api/api/User/VerifyRegistration")
    Call<ResponseBaseM> verifyRegistration(@Body RegisterSM registerSM);

    @POST("api/api/User/CompleteRegistrationInfo")
    Call<ResponseBaseM> completeRegistrationInfo(@Body UserM userM);

    @POST("api/api/User/Edit")
    Call<ResponseBaseM> edit(@Body UserM userM);

    @POST("api/api/User/ForgetPassword")
    Call<ResponseBaseM> forgetPassword(@Body RegisterSM registerSM);

    @POST("api/api/User/ChangeUsername")
    Call<ResponseBaseM> changeUsername(@Body RegisterSM registerSM);

    /**
     * Reset uses UserM, not the RegisterSM that forgetPassword posts.
     */
    @POST("api/api/User/ResetPassword")
    Call<ResponseBaseM> resetPassword(@Body UserM userM);

    /**
     * This is the same endpoint as CarService.getSelectedAddresses.
     */
    @FormUrlEncoded
    @POST("api/api/User/GetSelectedAddresses")
    Call<ResponseBaseM> getSelectedAddressList(@Field("pageIndex") String pageIndex,
                                              @Field("pageSize") String pageSize);

    @POST("api/api/User/AddSelectedAddress")
    Call<ResponseBaseM> addSelectedAddress(@Body AddressM addressM);

    /**
     * The address id goes as a form field named id.
     */
    @FormUrlEncoded
    @POST("api/api/User/DeleteSelectedAddress")
    Call<ResponseBaseM> deleteSelectedAddress(@Field("id") String id);

    /**
     * The Java parameter id becomes the part named addressId, and the picture part takes its name
     * from MultipartBody.Part. It returns a raw ResponseBody, like the order attachment upload.
     */
    @Multipart
    @POST("api/api/User/UploadSelectedAddressPicture")
    Call<ResponseBody> uploadSelectedAddressPicture(@Part("addressId") RequestBody id,
                                       @Part MultipartBody.Part bodyImage);

    /**
     * Posts to the Support path even though it is declared in this interface.
     */
    @POST("api/api/Support/ReportBug")
    Call<ResponseBaseM> reportBug(@Body BugReportSM reportSM);

    @POST("api/api/User/GetTransactions")
    Call<ResponseBaseM> getTransactions(@Body TransactionSM transactionSM);

    /**
     * Takes BankPaymentM, while order payments in OrderService take PaymentM.
     */
    @POST("api/api/User/ChargeAccountCreditPaymentRequest")
    Call<ResponseBaseM> chargeAccountCreditPaymentRequest(@Body BankPaymentM paymentM);


    @POST("api/api/User/GetNotifications")
    Call<ResponseBaseM> getNotifications(@Body NotificationSM notificationSM);

}
