package co.lanralia.feedback.data.model

import com.google.gson.annotations.SerializedName

/**
 * Message posted by the survey web page through the JavaScript interface.
 */
class WidgetEvent {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("hasChat")
    var hasChat: Boolean? = null
}
