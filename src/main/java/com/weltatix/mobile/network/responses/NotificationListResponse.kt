/*
 * NotificationResponse subtype that declares no members of its own.
 */
package com.weltatix.mobile.network.responses

class NotificationListResponse : NotificationResponse()
