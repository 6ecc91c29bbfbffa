/*
 * Holds a push notification's fields as a serializable data class. It can also build a minimal
 * instance from a string map.
 */
package com.weltatix.tkpushframework.models

import com.dengage.sdk.domain.push.model.CustomParam
import com.dengage.sdk.domain.push.model.Media
import com.dengage.sdk.domain.push.model.NotificationType
import java.io.Serializable

data class DenNotificationModel(
    var messageDetails: String? = null,
    var messageSource: String? = null,
    var messageId: String? = null,
    var badge: String? = null,
    var media: String? = null,
    var mediaList: List<Media>? = null,
    var title: String? = null,
    var customParams: String? = null,
    var customParamsList: List<CustomParam>? = null,
    var transactionId: String? = null,
    var message: String? = null,
    var badgeCount: Int? = null,
    var notificationType: NotificationType? = null
) : Serializable {
    companion object {
        @JvmStatic
        fun newInstance(
            data: Map<String, String>
        ): DenNotificationModel?{
            val messageSource = data["messageSource"]
            val title = data["title"]

            // Both keys must be present. For example, {messageSource=x, title=Hi} yields
            // messageDetails "Hi" and messageSource "x", with every other field null. A map
            // missing either key returns null.
            return if (messageSource != null && title != null) {
                DenNotificationModel(
                    messageDetails = title,
                    messageSource = messageSource,
                )
            } else {
                null
            }
        }
    }
}
