/*
 * Retrofit endpoints for the car order flow: brands, models and model years, category features,
 * and the user's saved addresses. Paths resolve against the client's base URL.
 */
package ir.tallevio.client.Api.service;

import ir.tallevio.client.Api.ModelServer.ResponseBaseM;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.BrandSM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface  CarService {

    /**
     * No body is sent, so the request carries only the client's headers.
     */
    @POST("api/api/CarServices/Order/GetBrands")
    Call<ResponseBaseM> getBrands();

    /**
     * Models and model years both take the same BrandSM body type.
     */
    @POST("api/api/CarServices/Order/GetModels")
    Call<ResponseBaseM> getModels(@Body BrandSM brandSM);

    @POST("api/api/CarServices/Order/GetModelYears")
    Call<ResponseBaseM> getModelYears(@Body BrandSM brandSM);
    @POST("api/api/CarServices/Order/GetCategoryFeatures")
    Call<ResponseBaseM> getCategoryFeatures(@Body CarFeaturesSM carFeaturesSM);
    /**
     * This is the same endpoint as UserService.getSelectedAddressList.
     */
    @FormUrlEncoded
    @POST("api/api/User/GetSelectedAddresses")
    Call<ResponseBaseM> getSelectedAddresses(@Field("pageIndex") String pageIndex,
                                                  @Field("pageSize") String pageSize);

}
