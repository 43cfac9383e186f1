/*
 * Retrofit endpoints for categories, app configuration and update checks.
 */
package ir.tallevio.client.Api.service;

import ir.tallevio.client.Api.ModelServer.ResponseBaseM;
import ir.tallevio.client.MasterPOJO.UpdateSM;
import ir.tallevio.client.UI.Fragments.Category.Model.POJO.CategorySM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ConfigurationService {

    @POST("api/api/Category/GetCategories")
    Call<ResponseBaseM> getCategories(@Body CategorySM categorySM);
    /**
     * The only GET here, so it sends no body, while the other two post JSON.
     */
    @GET("api/api/Configuration/GetConfigurations")
    Call<ResponseBaseM> getConfigurations();

    @POST("api/api/Configuration/CheckAppUpdate")
    Call<ResponseBaseM> checkAppUpdate(@Body UpdateSM updateSM);
}
