/*
 * Retrofit interface for four HTTP endpoints; Retrofit builds the implementation, and each method
 * returns an unexecuted Call that the caller must execute or enqueue. Every endpoint sends the api
 * key and secret as request headers. The three POSTs encode their arguments as a form body, while
 * the GET passes locale as a query parameter.
 */
package com.weltatix.tkpushframework;

import com.weltatix.tkpushframework.models.SaveTokenResponse;
import com.weltatix.tkpushframework.models.StaticMessageResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TKPushAPI {

    @FormUrlEncoded
    @POST("api/installation/save")
    Call<SaveTokenResponse> saveTokenToServer(@Header("x-tk-push-api-key") String apiKey,
                                              @Header("x-tk-push-api-secret") String apiSecret,
                                              @Header("deviceId") String deviceId,
                                              @Field("os.type") String osType,
                                              @Field("os.version") String osVersion,
                                              @Field("locale") String locale,
                                              @Field("app.version") String appVersion,
                                              @Field("token") String token,
                                              @Field("installation") String installationId,
                                              @Field("country") String countryId,
                                              @Field("user-agent") String osAgent
    );

    /**
     * Takes the same headers and form fields as saveTokenToServer, in the same order; only the
     * path differs, so a change to one field list should be checked against the other.
     */
    @FormUrlEncoded
    @POST("api/installation/saveForSilent")
    Call<SaveTokenResponse> saveTokenSilent(@Header("x-tk-push-api-key") String apiKey,
                                              @Header("x-tk-push-api-secret") String apiSecret,
                                              @Header("deviceId") String deviceId,
                                              @Field("os.type") String osType,
                                              @Field("os.version") String osVersion,
                                              @Field("locale") String locale,
                                              @Field("app.version") String appVersion,
                                              @Field("token") String token,
                                              @Field("installation") String installationId,
                                              @Field("country") String countryId,
                                              @Field("user-agent") String osAgent
    );


    /**
     * GET with no body; a null locale leaves the locale query parameter out of the URL.
     */
    @GET("api/static-messages")
    Call<StaticMessageResponse> getStaticMessage(@Header("x-tk-push-api-key") String apiKey,
                                                 @Header("x-tk-push-api-secret") String apiSecret,
                                                 @Query("locale") String locale
    );


    /**
     * The parameter names differ from the form keys: pnr is sent under value and eventId under
     * type. The result is a raw ResponseBody, which the caller has to close after reading.
     */
    @FormUrlEncoded
    @POST("api/event/add")
    Call<ResponseBody> saveFlightEvent(@Header("x-tk-push-api-key") String apiKey,
                                       @Header("x-tk-push-api-secret") String apiSecret,
                                       @Field("installation") String installationId,
                                       @Field("key") String key,
                                       @Field("value") String pnr,
                                       @Field("type") String eventId
    );

}
