/*
 * Sends requests for a mobile-number code and requests that verify a code to the user service,
 * then routes each reply to a VerifyMobileListener. Each public request method stores its listener
 * in the shared field. It then hands a new ApiRequestHandler an ApiResult tagged 1 or 2, together
 * with the service call, and passes this model as the callback. Replies return through onSuccess
 * or onFailure. onSuccess uses the tag to choose the listener method, so the three code requests
 * share one reply path and the two verifications share another.
 */
package ir.tallevio.client.UI.Activities.User.VerifyMobile.model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.presenter.VerifyMobileListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class VerifyMobileModel extends NoOpApiCallback {
    /**
     * Each request method replaces this field, so replies reach whichever listener the latest
     * request passed in.
     */
    private VerifyMobileListener listener;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String token) {
        // The three code requests use tag 1 and the two verifications use tag 2. Any other code
        // produces no listener call.
        switch (result.getCode()) {
            case 1:
                listener.onResult(response,token);
                break;
            case 2:
                listener.onVerifyResult(response,token);
                break;

        }
    }

    /**
     * Passes the failure on unchanged. It relies on a request method having set the listener
     * first.
     */
    @Override
    public void onFailure(ApiResult result, String errorMessage) {
        listener.onError(result,errorMessage);
    }

    public void requestRegisterCode(RegisterSM registerSM, VerifyMobileListener verifyMobileListener) {
        listener=verifyMobileListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        1,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .registerMobileNumber(registerSM)
                ),
                this
        );
    }

    /**
     * Uses code 1, like requestRegisterCode, so its response also goes to onResult.
     */
    public void requestForgetPassCode(RegisterSM registerSM, VerifyMobileListener verifyMobileListener) {
        listener=verifyMobileListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        1,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .forgetPassword(registerSM)
                ),
                this
        );
    }

    /**
     * Also tagged 1, so a changeUsername reply reaches onResult like the other code requests.
     */
    public void requestChangeMobileCode(RegisterSM registerSM, VerifyMobileListener verifyMobileListener) {
        listener=verifyMobileListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        1,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .changeUsername(registerSM)
                ),
                this
        );
    }

    /**
     * Tagged 2, so the reply reaches onVerifyResult along with the token passed to onSuccess.
     */
    public void verifyRegistrationCode(RegisterSM registerSM, VerifyMobileListener verifyMobileListener) {
        listener=verifyMobileListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        2,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .verifyRegistration(registerSM)
                ),
                this
        );
    }

    /**
     * Shares tag 2 with verifyRegistrationCode, so the listener cannot tell which of the two sent
     * the reply.
     */
    public void verifyMobileCode(RegisterSM registerSM, VerifyMobileListener verifyMobileListener) {
        listener=verifyMobileListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        2,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .verifyMobileNumber(registerSM)
                ),
                this
        );
    }


}
