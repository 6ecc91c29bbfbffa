package co.lanralia.feedback.data.model

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SDK detail of the application: credentials for the trigger call, the survey node and how the
 * survey is shown.
 */
class MobileSdk {

    @SerializedName("app_id")
    @Expose
    var appId: String? = null

    @SerializedName("access_key")
    @Expose
    var accessKey: String? = null

    @SerializedName("node_id")
    @Expose
    var nodeId: String? = null

    @SerializedName("display_once")
    @Expose
    var displayOnce: Boolean? = null

    @SerializedName("radius")
    @Expose
    var radius: Double? = null

    /**
     * Writes to prefs and sets the in-memory copy, as Trigger.saveTrigger does.
     */
    fun saveSdkDetail() {
        LanraliaSharedPrefManager.getInstance()?.writeObject("LANRALIA_SDK_DETAIL_CACHE", this)
        mobileSdk = this
    }

    companion object {

        private var mobileSdk: MobileSdk? = null

        val instance: MobileSdk?
            get() {
                if (mobileSdk == null)
                    mobileSdk = LanraliaSharedPrefManager.getInstance()
                        ?.readObject("LANRALIA_SDK_DETAIL_CACHE", MobileSdk::class.java)
                return mobileSdk
            }
    }
}
