/*
 * Public entry point. init stores the configuration manager that every other call reads. show asks
 * the helper either for a full setup or only for triggers, depending on whether a MobileSdk is
 * cached, and track sends an event with the merged customer. Both calls quietly do nothing when
 * the context is gone or the network check fails.
 */
package co.lanralia.feedback.managers

import android.content.Context
import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.NetworkHelper
import co.lanralia.feedback.data.helper.LanraliaSDKHelper
import co.lanralia.feedback.data.helper.ViewMode
import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.LanraliaCustomer
import co.lanralia.feedback.data.model.Title
import java.util.HashMap

object LanraliaSDK {

    private const val TAG = "LanraliaSDK"

    var manager: LanraliaSDKManager? = null

    /**
     * Read through a weak reference, so it is null before init or after the context is collected,
     * and show and track then do no work.
     */
    val context: Context?
        get() = manager?.weakContext?.get()

    /**
     * Must run before show or track, because manager supplies their context and also supplies the
     * apiUrl read by LanraliaRetrofitManager.
     */
    fun init(lanraliaSDKManager: LanraliaSDKManager) {
        manager = lanraliaSDKManager
        LoggerHelper.log(TAG, "Setup Lanralia SDK")
        LanraliaSDKHelper.getMobileSdkDetail()
    }

    fun show(
        viewMode: ViewMode = ViewMode.DEFAULT,
        title: Title? = null,
        flowId: String? = null,
        language: String? = null,
        payload: HashMap<String, String>? = null,
        lanraliaCustomer: LanraliaCustomer? = null
    ) {
        context?.let { context ->
            if (!NetworkHelper.isConnect(context)) return
            // Without a cached MobileSdk, getAll receives the raw lanraliaCustomer. Otherwise the
            // customer is merged first and only getTrigger runs.
            if (MobileSdk.instance == null) {
                LanraliaSDKHelper.getAll(viewMode, title, flowId, lanraliaCustomer, language, payload)
            } else {
                val customer = LanraliaSDKHelper.mergeLanraliaCustomerToCustomer(lanraliaCustomer)
                LanraliaSDKHelper.getTrigger(viewMode, title, flowId, customer, language, payload)
            }
        }
    }

    fun track(
        event: String, payload: HashMap<String, String>? = null,
        lanraliaCustomer: LanraliaCustomer? = null, languageCode: String? = null
    ) {
        context?.let { context ->
            if (!NetworkHelper.isConnect(context)) return
            val customer = LanraliaSDKHelper.mergeLanraliaCustomerToCustomer(lanraliaCustomer)
            LanraliaSDKHelper.getTrack(event, payload, customer, languageCode)
        }
    }

    fun clearAction() {
        // Touches only the preference store. The in-memory copy held by Trigger stays until
        // Trigger.deleteTrigger runs, so Trigger.instance can still return it.
        LanraliaSharedPrefManager.getInstance()?.clear()
    }
}
