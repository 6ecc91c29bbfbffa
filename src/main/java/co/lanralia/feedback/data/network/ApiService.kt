package co.lanralia.feedback.data.network

import co.lanralia.feedback.data.model.Event
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.Trigger
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Feedback API; the application id and access key travel as headers.
 */
interface ApiService {

    @GET("mobile-sdk")
    fun getSdkDetail(
        @Header("app-id") appId: String,
        @Header("access-key") accessKey: String
    ): Call<MobileSdk>

    @POST("trigger")
    fun getTrigger(
        @Header("app-id") appId: String,
        @Header("access-key") accessKey: String,
        @Query("flow_id") flowId: String?,
        @Body body: HashMap<String, Any>
    ): Call<Trigger>

    /**
     * Posted to the manager's event url as given.
     */
    @POST
    fun getTrack(
        @Url eventUrl: String,
        @Body body: HashMap<String, Any>
    ): Call<Event>
}
