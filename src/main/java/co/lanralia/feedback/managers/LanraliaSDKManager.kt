/*
 * Gathers SDK configuration through a Builder and fixes it into read-only fields when build is
 * called. The context is held only weakly, so the manager does not keep it alive, and the
 * close-status listener is passed through unchanged.
 */
package co.lanralia.feedback.managers

import android.content.Context
import co.lanralia.feedback.data.helper.ActionListener
import co.lanralia.feedback.data.helper.LanraliaSDKHelper
import java.lang.ref.WeakReference

/**
 * Unset builder values become empty strings. LanraliaRetrofitManager swaps an empty apiUrl for its
 * URL fallback, and LanraliaActivity an empty feedbackUrl for its FEEDBACK_URL.
 */
class LanraliaSDKManager(builder: Builder) {

    val weakContext: WeakReference<Context> = WeakReference(builder.context)
    val applicationId: String = builder.applicationId ?: ""
    val accessKey: String = builder.accessKey ?: ""
    val apiUrl: String = builder.apiUrl ?: ""
    val feedbackUrl: String = builder.feedbackUrl ?: ""
    val eventUrl: String = builder.eventUrl ?: ""
    /**
     * Nullable because the builder has no default listener when setCloseStatusCallback is never
     * called.
     */
    val closeStatusActionListener: ActionListener? = builder.closeStatusActionListener

    /**
     * Each setter returns this builder through apply, so calls can be chained, and build can be
     * called even when some setters were skipped.
     */
    class Builder(val context: Context) {
        internal var applicationId: String? = null
        internal var accessKey: String? = null
        internal var apiUrl: String? = null
        internal var feedbackUrl: String? = null
        internal var eventUrl: String? = null
        internal var closeStatusActionListener: ActionListener? = null

        /**
         * The four required setters pass their value through checkNotEmpty with a message.
         * setEventUrl stores its value without that check, so eventUrl can stay null here and
         * becomes an empty string in the manager.
         */
        fun setApplicationId(appId: String?): Builder = apply { this.applicationId = LanraliaSDKHelper.checkNotEmpty(appId, "application id cannot be empty") }
        fun setAccessKey(accessKey: String?): Builder = apply { this.accessKey = LanraliaSDKHelper.checkNotEmpty(accessKey, "access key cannot be empty") }
        fun setApiUrl(apiUrl: String?): Builder = apply { this.apiUrl = LanraliaSDKHelper.checkNotEmpty(apiUrl, "api url cannot be empty") }
        fun setFeedbackUrl(feedbackUrl: String?): Builder = apply { this.feedbackUrl = LanraliaSDKHelper.checkNotEmpty(feedbackUrl, "feedback url cannot be empty") }
        fun setEventUrl(eventUrl: String?): Builder = apply { this.eventUrl = eventUrl }
        fun setCloseStatusCallback(actionListener: ActionListener): Builder = apply { this.closeStatusActionListener = actionListener }
        fun build(): LanraliaSDKManager = LanraliaSDKManager(this)
    }
}
