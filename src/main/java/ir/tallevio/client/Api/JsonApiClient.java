/*
 * Lazily builds one shared Retrofit for JSON endpoints. Its OkHttp client stamps every request
 * with content type, device and session headers, applies the configured timeouts in seconds, logs
 * traffic in debug builds, and uses a Gson converter for request and response bodies.
 */
package ir.tallevio.client.Api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ir.tallevio.client.BuildConfig;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsonApiClient {

    /**
     * Null until the first getRetrofit call, then reused; nothing here resets it.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            // The logger is added after the header interceptor, so the logged request already
            // shows the added headers.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Bodies and headers carry tokens and passwords, so they are only logged in debug builds
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // Header values are read from UserPrefs on each request, not when the client is built,
            // so a new token or device id takes effect without rebuilding.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("Content-Type", "application/json; charset=utf-8");
                    builder.addHeader("Device", "2");
                    builder.addHeader("deviceType", "2");
                    // Empty values become fixed placeholders, so DeviceId and Token are present on
                    // every request.
                    if (!UserPrefs.getInstance().getDeviceId().isEmpty())
                        builder.addHeader("DeviceId", UserPrefs.getInstance().getDeviceId());
                    else
                        builder.addHeader("DeviceId", "No-GCMToken");
                    if (!UserPrefs.getInstance().getToken().isEmpty())
                        builder.addHeader("Token", UserPrefs.getInstance().getToken());
                    else
                        builder.addHeader("Token", "No-Token");
                    return chain.proceed(builder.build());
                }
            }).connectTimeout(AppConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(AppConstants.READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(AppConstants.WRITE_TIMEOUT, TimeUnit.SECONDS).addInterceptor(logging).build();


            // The base URL is read only here, so a later change to AppConfig.apiUrl does not reach
            // the cached instance. Gson serializes @Body objects to JSON and parses replies into
            // ResponseBaseM.
            retrofit = new Retrofit.Builder().baseUrl(AppConfig.apiUrl).addConverterFactory(GsonConverterFactory.create()).client(client).build();
        }
        return retrofit;
    }
}
