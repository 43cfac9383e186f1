/*
 * Runs a Retrofit call that returns the server's ResponseBaseM envelope and turns the outcome into
 * an ApiCallback call, handing back the same ApiResult so the receiver knows which request
 * finished. Failures become a message string: the body's statusMessage, a fixed text for 404, an
 * exception message, or the serverError resource.
 */
package ir.tallevio.client.Api;

import android.content.Intent;

import ir.tallevio.client.Api.ModelServer.ResponseBaseM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.Utils.AppController;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.UserPrefs;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequestHandler {
    public void execute(final ApiResult<Call<ResponseBaseM>> result, final ApiCallback callback) {

        // enqueue runs the request off the calling thread, and Retrofit on Android delivers both
        // methods below on the main thread, so the callback may update the UI.
        result.getData().enqueue(new Callback<ResponseBaseM>() {
            @Override
            public void onResponse(Call<ResponseBaseM> call, Response<ResponseBaseM> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success is checked twice, first HTTP 2xx and then the body's isSuccess.
                        // A null body, such as from a 204, throws here and is reported through the
                        // catch. The token comes from the response header and is null when that
                        // header is absent.
                        if (response.body().isSuccess())
                            callback.onSuccess(result, response.body().getData(), response.headers().get("Token"));
                        else
                            switch (response.body().getStatusCode()) {
                                case 401:
                                    // For a body status of 401 the callback is not called; the
                                    // stored session is wiped and the login screen starts, with
                                    // CLEAR_TASK and NEW_TASK dropping the existing back stack.
                                    UserPrefs.getInstance().clear();
                                    AppController.getInstance().startActivity(new Intent(AppController.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    break;

                                default:
                                    callback.onFailure(result, response.body().getStatusMessage());
                                    break;
                            }
                    } else {
                        switch (response.code()) {
                            case 404:
                                callback.onFailure(result, "آدرس API یافت نشد");
                                break;

                            // Other error replies carry the server's message in their error body.
                            default:
                                callback.onFailure(result, new Gson().fromJson(response.errorBody().charStream(), ResponseBaseM.class).getStatusMessage());
                                break;
                        }
                    }
                } catch (Exception e) {
                    callback.onFailure(result, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseM> call, Throwable throwable) {
                // Reached for network errors, timeouts and body conversion failures; the
                // throwable's detail is replaced by the generic serverError text.
                callback.onFailure(result, AppController.getInstance().getString(R.string.serverError));
            }
        });
    }


}
