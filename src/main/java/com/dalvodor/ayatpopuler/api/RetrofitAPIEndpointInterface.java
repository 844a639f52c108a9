/*
 * Declares three Retrofit GET calls, each sending its arguments as query parameters and returning
 * the raw response body for the caller to parse.
 */
package com.dalvodor.ayatpopuler.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitAPIEndpointInterface {
    @GET("json")
    Call<ResponseBody> getCityGeocode(@Query("latlng") String address, @Query("sensor") String sensor);

    @GET("android-store-version")
    Call<ResponseBody> getCarretoAppVersion(@Query("package") String pkg);

    @GET("market")
    Call<ResponseBody> getAndroidQueryAppVersion(@Query("app") String pkg);

}
