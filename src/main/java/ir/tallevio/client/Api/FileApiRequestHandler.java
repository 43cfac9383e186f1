/*
 * Runs a call whose response body is never read. Any 2xx reports success with an empty data object
 * and an empty token, and any other status reports failure with the HTTP reason phrase instead of
 * a server message.
 */
package ir.tallevio.client.Api;

import com.google.gson.JsonObject;

import ir.tallevio.client.R;
import ir.tallevio.client.Utils.AppController;
import ir.tallevio.client.core.ApiResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileApiRequestHandler {

    public void execute(final ApiResult<Call<ResponseBody>> result, final ApiCallback callback) {

        result.getData().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Any 2xx status counts, whatever its reason phrase (HTTP/2 sends none).
                        // The callback then gets an empty JsonObject and an empty token.
                        callback.onSuccess(result, new JsonObject(), "");
                    } else
                        callback.onFailure(result, response.message());
                } catch (Exception e) {
                    // This also catches an exception thrown from inside onSuccess, in which case
                    // the same callback then gets onFailure too.
                    callback.onFailure(result, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Network errors and timeouts get the same generic serverError text as in
                // ApiRequestHandler.
                callback.onFailure(result, AppController.getInstance().getString(R.string.serverError));
            }
        });
    }




}
