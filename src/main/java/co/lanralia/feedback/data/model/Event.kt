package co.lanralia.feedback.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to a tracked event: the flow to trigger and, optionally, the customer's external id.
 */
class Event {

    @SerializedName("flow_id")
    @Expose
    var flowId: String? = null

    @SerializedName("customer")
    @Expose
    var customer: String? = null
}
