/*
 * Holds trigger settings that Gson reads from JSON, and keeps one Trigger cached both in memory
 * and in shared preferences under a single key. saveTrigger writes to both stores, instance reads
 * memory first and falls back to preferences, and deleteTrigger clears both.
 */
package co.lanralia.feedback.data.model

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Trigger {

    @SerializedName("flow_id")
    @Expose
    var flowId: String? = null

    @SerializedName("hide_widget")
    @Expose
    var hideWidget: Boolean = false

    @SerializedName("payload")
    @Expose
    var payload: String? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("hide_widget_type")
    @Expose
    var hideWidgetType: List<String>? = null

    fun saveTrigger() {
        LanraliaSharedPrefManager.getInstance()?.writeObject("LANRALIA_TRIGGER_CACHE", this)
        // Memory is set even when the preference manager is null, so the trigger then lives only
        // as long as this process.
        trigger = this
    }

    companion object {

        /**
         * Null means either nothing is cached or nothing is loaded yet, so instance retries the
         * preference read on every access while it stays null.
         */
        private var trigger: Trigger? = null

        val instance: Trigger?
            get() {
                if (trigger == null)
                    trigger = loadTrigger()

                return trigger
            }

        private fun loadTrigger(): Trigger? {
            return LanraliaSharedPrefManager.getInstance()?.readObject("LANRALIA_TRIGGER_CACHE", Trigger::class.java)
        }

        fun deleteTrigger() {

            LanraliaSharedPrefManager.getInstance()?.remove("LANRALIA_TRIGGER_CACHE")
            trigger = null
        }
    }
}
