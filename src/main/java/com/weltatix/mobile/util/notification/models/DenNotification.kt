/*
 * Serializable notification model whose custom params and media arrive as raw JSON strings.
 * create() parses them with the app's shared Gson into typed lists, and getValueOf then reads a
 * custom param by key from the parsed list.
 */
package com.weltatix.mobile.util.notification.models

import com.dengage.sdk.domain.push.model.CustomParam
import com.dengage.sdk.domain.push.model.Media
import com.dengage.sdk.domain.push.model.NotificationType
import com.weltatix.mobile.application.THYApp
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class DenNotification(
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

    // Parses the raw JSON strings into their list forms
    fun create(): DenNotification {
        // The parsed lists replace any earlier ones on this same instance, and returning this
        // allows calls to be chained.
        customParamsList = THYApp.getInstance().gson.fromJson(
            customParams, object : TypeToken<List<CustomParam>>() {}.type
        )
        mediaList = THYApp.getInstance().gson.fromJson(
            media, object : TypeToken<List<Media>>() {}.type
        )
        return this
    }

    fun getValueOf(key: String): String? {
        // If keys repeat, the first match wins. The result is null when create() has not filled
        // the list or no key matches.
        return customParamsList?.firstOrNull { it.key == key }?.value
    }
}
