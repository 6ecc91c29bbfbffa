/*
 * Requests survey triggers from the backend over Retrofit and, depending on the reply, either
 * opens LanraliaActivity with the survey payload or reports a LanraliaActions value to the
 * manager's close-status listener. getTrack posts an event and, when the reply names a flow, hands
 * that flow id to getTrigger. getAll first fetches and saves the SDK details, then requests the
 * trigger with the app id and key from that reply. The view mode and title from the last
 * getTrigger or getAll call are kept in this object so a trigger started by getTrack reuses them.
 * Every request is enqueued asynchronously, and nothing is sent while LanraliaSDK.manager or the
 * Retrofit service is null.
 */
package co.lanralia.feedback.data.helper

import android.content.Intent
import android.text.TextUtils

import co.lanralia.feedback.data.model.Customer
import co.lanralia.feedback.data.model.Event
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.LanraliaCustomer
import co.lanralia.feedback.data.model.Title
import co.lanralia.feedback.data.model.Trigger
import co.lanralia.feedback.data.network.LanraliaRetrofitManager
import co.lanralia.feedback.managers.LanraliaSDK
import co.lanralia.feedback.presentation.activities.LanraliaActivity

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LanraliaSDKHelper {
    /**
     * Tag passed to every LoggerHelper call in this object.
     */
    const val TAG: String = "LanraliaSDKHelper"

    /**
     * Compared only with the first element of hideWidgetType; any other first value is reported as
     * PREVENT_MULTIPLE_FEEDBACK.
     */
    const val QUOTA_EXCEEDED = "channel_quota_exceeded"

    /**
     * Set by getTrigger and getAll and read by getTrack, so a track reply that arrives before
     * either has run starts the survey in DEFAULT mode with no title.
     */
    private var mViewMode: ViewMode = ViewMode.DEFAULT
    private var mTitle: Title? = null

    /**
     * TextUtils.isEmpty is true for null and "", so both throw with the given message; a string of
     * spaces passes and is returned unchanged.
     */
    fun checkNotEmpty(value: String?, message: String): String? {
        return if (TextUtils.isEmpty(value)) {
            throw IllegalArgumentException(message)
        } else {
            value
        }
    }

    /**
     * Copies name, externalId, email, phoneNumber and customAttributes into a new Customer; null
     * in gives null out.
     */
    fun mergeLanraliaCustomerToCustomer(lanraliaCustomer: LanraliaCustomer?): Customer? {
        return if (lanraliaCustomer != null) {
            val customAttributes = lanraliaCustomer.customAttributes
            val externalId = lanraliaCustomer.externalId
            val email = lanraliaCustomer.email
            val name = lanraliaCustomer.name
            val phoneNumber = lanraliaCustomer.phoneNumber
            Customer(name = name, externalId = externalId, email = email, phoneNumber = phoneNumber, customAttributes = customAttributes)
        } else null
    }

    /**
     * A null MobileSdk.instance counts as displayOnce off. In that case both stored display-once
     * keys are removed and the result is false; only when displayOnce is true does the stored flag
     * decide.
     */
    internal fun isDisplayOnce(): Boolean {
        return if (MobileSdk.instance?.displayOnce == true) {
            LanraliaSharedPrefHelper.readDisplayOnce()
        } else {
            LanraliaSharedPrefHelper.removeKeyWithNodeId("display_once_")
            LanraliaSharedPrefHelper.removeKeyWithNodeId("display_once_delay_period_")
            false
        }
    }

    /**
     * Dropped silently when either the manager or its listener is null.
     */
    internal fun triggerEvent(action: LanraliaActions) {
        LanraliaSDK.manager?.closeStatusActionListener?.action(action)
    }

    /**
     * Customer and payload are put into the request body only when non-null. Without
     * LanraliaSDK.manager or a service, nothing is sent and nothing is logged.
     */
    fun getTrigger(viewMode: ViewMode, title: Title?, flowId: String?, customer: Customer?, language: String?, payload: HashMap<String, String>?) {
        // Stored before the request so a later getTrack reply reuses this mode and title.
        this.mViewMode = viewMode
        this.mTitle = title

        // Keys are added only for non-null values, so the body can be an empty map.
        val map = HashMap<String, Any>()
        customer?.let { map["customer"] = it }
        payload?.let { map["payload"] = it }

        // Authenticates with the manager's applicationId and accessKey.
        LanraliaSDK.manager?.let { manager ->
            LanraliaRetrofitManager.instance.service?.getTrigger(manager.applicationId, manager.accessKey, flowId, map)?.let { call ->
                call.enqueue(object : Callback<Trigger> {
                    override fun onResponse(call: Call<Trigger>, response: Response<Trigger>) {
                        // A 200 reply without a flowId is handled like a failed call: it is only
                        // logged.
                        if (response.code() == 200 && response.body()?.flowId != null) {
                            LoggerHelper.log(TAG, "Sdk Trigger Complete")
                            // The survey opens unless hideWidget is true and hideWidgetType is
                            // present; for example hideWidget true with a null type still opens
                            // it.
                            if (response.body() == null || response.body()?.hideWidget != true || response.body()?.hideWidgetType == null) {
                                // Saved before isDisplayOnce is checked, which reads stored
                                // preferences.
                                response.body()?.saveTrigger()
                                // When display-once applies, the listener gets DISPLAY_ONCE and no
                                // activity starts; with a null LanraliaSDK.context nothing is
                                // shown either.
                                if (isDisplayOnce()) {
                                    triggerEvent(LanraliaActions.DISPLAY_ONCE)
                                } else LanraliaSDK.context?.let { context ->
                                    context.startActivity(Intent().also { intent ->
                                        intent.setClass(context, LanraliaActivity::class.java)
                                        // NEW_TASK is required because LanraliaSDK.context need not
                                        // be an Activity. SINGLE_TOP reuses an instance already on
                                        // top instead of stacking a second one.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        intent.putExtra("lang", language)
                                        // The trigger's payload is passed through as received
                                        // under the key "base64String".
                                        intent.putExtra("base64String", response.body()?.payload)
                                        // The mode travels as its id, so the activity receives a
                                        // plain value rather than the enum.
                                        intent.putExtra("defaultViewMode", viewMode.id)
                                        // With no title, all six title extras are put as null.
                                        intent.putExtra("titleText", title?.text)
                                        intent.putExtra("titleTextSize", title?.textSize)
                                        intent.putExtra("titleTextStyle", title?.textStyle)
                                        intent.putExtra("titleTextColor", title?.textColor)
                                        intent.putExtra("titleBackgroundColor", title?.backgroundColor)
                                        intent.putExtra("titleFontStyle", title?.fontStyle)
                                    })
                                }
                            } else {
                                // The widget is hidden: report the reason instead of opening the survey
                                if (response.body()?.hideWidgetType?.first().equals(QUOTA_EXCEEDED)) {
                                    // The quota case maps to CHANNEL_QUOTA_EXCEEDED; every other
                                    // hide reason maps to PREVENT_MULTIPLE_FEEDBACK.
                                    LoggerHelper.log(TAG, "The Quota Exceeded")
                                    triggerEvent(LanraliaActions.CHANNEL_QUOTA_EXCEEDED)
                                } else {
                                    LoggerHelper.log(TAG, "The Customer Already Opened Survey")
                                    triggerEvent(LanraliaActions.PREVENT_MULTIPLE_FEEDBACK)
                                }
                            }
                        } else {
                            // Reached for non-200 codes and for a 200 reply without a flowId.
                            LoggerHelper.log(TAG, "Sdk Trigger Failed")
                        }
                    }

                    override fun onFailure(call: Call<Trigger>, t: Throwable) {
                        LoggerHelper.log(TAG, "Sdk Trigger Failed")
                    }
                })
            }
        }
    }

    /**
     * Runs two requests in sequence: SDK details first, then the trigger from inside the details
     * callback, so the trigger is never sent if the details call fails.
     */
    fun getAll(viewMode: ViewMode, title: Title?, flowId: String?, lanraliaCustomer: LanraliaCustomer?, language: String?, payload: HashMap<String, String>?) {
        this.mViewMode = viewMode
        this.mTitle = title

        LanraliaSDK.manager?.let { manager ->
            LanraliaRetrofitManager.instance.service?.getSdkDetail(manager.applicationId, manager.accessKey)?.let { call ->
                call.enqueue(object : Callback<MobileSdk> {
                    override fun onResponse(call: Call<MobileSdk>, response: Response<MobileSdk>) {
                        if (response.code() == 200) {
                            LoggerHelper.log(TAG, "Sdk Detail Complete")
                            // Saving the details before the trigger request means isDisplayOnce in
                            // the trigger callback reads the displayOnce value just received.
                            response.body()?.saveSdkDetail()

                            val map = HashMap<String, Any>()
                            // The LanraliaCustomer is converted with
                            // mergeLanraliaCustomerToCustomer before it goes into the body.
                            lanraliaCustomer?.let { mergeLanraliaCustomerToCustomer(it) }?.let { customer -> map["customer"] = customer }
                            payload?.let { map["payload"] = it }

                            // The trigger authenticates with appId and accessKey from the details
                            // reply, not with the manager's values.
                            LanraliaRetrofitManager.instance.service?.getTrigger(response.body()?.appId.toString(), response.body()?.accessKey.toString(), flowId, map)?.let { call ->
                                call.enqueue(object : Callback<Trigger> {
                                    override fun onResponse(call: Call<Trigger>, response: Response<Trigger>) {
                                        if (response.code() == 200 && response.body()?.flowId != null) {
                                            LoggerHelper.log(TAG, "Sdk Trigger Complete")

                                            // Same hide rule as getTrigger written as an early
                                            // exit: return leaves onResponse, so the trigger is
                                            // neither saved nor shown.
                                            if (response.body()?.hideWidget == true && response.body()?.hideWidgetType != null) {
                                                if (response.body()?.hideWidgetType?.first().equals(QUOTA_EXCEEDED)) {
                                                    LoggerHelper.log(TAG, "The Quota Exceeded")
                                                    triggerEvent(LanraliaActions.CHANNEL_QUOTA_EXCEEDED)
                                                } else {
                                                    LoggerHelper.log(TAG, "The Customer Already Opened Survey")
                                                    triggerEvent(LanraliaActions.PREVENT_MULTIPLE_FEEDBACK)
                                                }
                                                return
                                            }
                                            // From here on the flow matches getTrigger: save, then
                                            // either DISPLAY_ONCE or open the activity.
                                            response.body()?.saveTrigger()
                                            if (isDisplayOnce()) {
                                                triggerEvent(LanraliaActions.DISPLAY_ONCE)
                                            } else LanraliaSDK.context?.let { context ->
                                                context.startActivity(Intent().also { intent ->
                                                    intent.setClass(context, LanraliaActivity::class.java)
                                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                    intent.putExtra("lang", language)
                                                    intent.putExtra("base64String", response.body()?.payload)
                                                    intent.putExtra("defaultViewMode", viewMode.id)
                                                    intent.putExtra("titleText", title?.text)
                                                    intent.putExtra("titleTextSize", title?.textSize)
                                                    intent.putExtra("titleTextStyle", title?.textStyle)
                                                    intent.putExtra("titleTextColor", title?.textColor)
                                                    intent.putExtra("titleBackgroundColor", title?.backgroundColor)
                                                    intent.putExtra("titleFontStyle", title?.fontStyle)
                                                })
                                            }
                                        } else {
                                            LoggerHelper.log(TAG, "Sdk Trigger Failed")
                                        }
                                    }

                                    override fun onFailure(call: Call<Trigger>, t: Throwable) {
                                        LoggerHelper.log(TAG, "Sdk Trigger Failed")
                                    }
                                })
                            }
                        } else {
                            // A non-200 details reply ends the chain here and no trigger is
                            // requested.
                            LoggerHelper.log(TAG, "Sdk Detail Failed")
                        }
                    }

                    override fun onFailure(call: Call<MobileSdk>, t: Throwable) {
                        LoggerHelper.log(TAG, "Sdk Detail Failed")
                    }
                })
            }
        }
    }

    /**
     * Posts an event, and a reply that names a flow starts getTrigger for it; languageCode
     * defaults to null and is passed on as the trigger's language.
     */
    fun getTrack(event: String, payload: HashMap<String, String>?, customer: Customer?, languageCode: String? = null) {
        val map = HashMap<String, Any>()
        // The event name is always in the body; payload and customer are added only when non-null.
        map["event"] = event
        payload?.let { map["payload"] = it }
        customer?.let { map["customer"] = it }

        LanraliaSDK.manager?.let { manager ->
            LanraliaRetrofitManager.instance.service?.getTrack(manager.eventUrl, map)?.let { call ->
                call.enqueue(object : Callback<Event> {
                    override fun onResponse(call: Call<Event>, response: Response<Event>) {
                        // The HTTP code is not checked: any reply with a body is examined, and a
                        // missing body ends silently with no log.
                        if (response.body() != null) {
                            // A null or empty flowId means no survey is due, so no trigger is
                            // requested.
                            if (!response.body()!!.flowId.isNullOrEmpty()) {
                                // The event response may carry the customer's external id
                                customer?.let {
                                    // A non-blank customer value in the reply overwrites
                                    // externalId on the caller's Customer object, so the following
                                    // trigger sends that id.
                                    if (response.body()!!.customer != null && !response.body()!!.customer!!.isBlank()) {
                                        it.externalId = response.body()!!.customer
                                    }
                                }
                                // Passing the stored mode and title makes getTrigger store them
                                // again unchanged.
                                getTrigger(mViewMode, mTitle, response.body()!!.flowId, customer, languageCode, payload)
                            }
                        }
                    }

                    override fun onFailure(call: Call<Event>, t: Throwable) {
                        LoggerHelper.log(TAG, "Sdk Track Failed: ${t.message}")
                    }
                })
            }
        }
    }

    /**
     * Fetches and saves the SDK details only, without requesting a trigger.
     */
    fun getMobileSdkDetail() {
        // run returns the call, or null when the manager or the service is missing, in which case
        // nothing is enqueued.
        LanraliaSDK.manager?.run {
            LanraliaRetrofitManager.instance.service?.getSdkDetail(applicationId, accessKey)
        }?.let { call ->
            call.enqueue(object : Callback<MobileSdk> {
                override fun onResponse(call: Call<MobileSdk>, response: Response<MobileSdk>) {
                    if (response.code() == 200) {
                        LoggerHelper.log(TAG, "Sdk Detail Complete")
                        response.body()?.saveSdkDetail()
                    } else {
                        LoggerHelper.log(TAG, "Sdk Detail Failed")
                    }
                }

                override fun onFailure(call: Call<MobileSdk>, t: Throwable) {
                    LoggerHelper.log(TAG, "Sdk Detail Failed")
                }
            })
        }
    }
}
