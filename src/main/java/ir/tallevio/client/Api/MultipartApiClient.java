/*
 * Lazily builds a second shared Retrofit for multipart uploads, with the same base URL and
 * timeouts as the JSON client but different headers and no converter factory.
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

public class MultipartApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Bodies and headers carry tokens, so they are only logged in debug builds
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // Headers are rebuilt per request, so the current token from UserPrefs is used
                    // each time.
                    Request.Builder builder = chain.request().newBuilder();

                    String boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW";
                    builder.addHeader("content-type", "multipart/form-data; boundary=" + boundary);
                    // no-cache asks any cache to revalidate instead of serving a stored response.
                    builder.addHeader("cache-control", "no-cache");

                    // Only Token is added here, with no device headers unlike the JSON client; an
                    // empty token becomes the No-Token placeholder.
                    if (!UserPrefs.getInstance().getToken().equals(""))
                        builder.addHeader("Token", UserPrefs.getInstance().getToken());
                    else
                        builder.addHeader("Token", "No-Token");


                    return chain.proceed(builder.build());
                }
            }).connectTimeout(AppConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(AppConstants.READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(AppConstants.WRITE_TIMEOUT, TimeUnit.SECONDS).addInterceptor(logging).build();


            // With no converter factory, only Retrofit's built-in types such as RequestBody and
            // ResponseBody can serve as bodies, matching the Call<ResponseBody> upload methods in
            // the services.
            retrofit = new Retrofit.Builder().baseUrl(AppConfig.apiUrl).client(client).build();
        }
        return retrofit;
    }
}
