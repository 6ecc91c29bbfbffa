/*
 * Two-method contract for Wi-Fi authorization and for stopping the post-connection job.
 */
package com.weltatix.mobile.util.wifi.manager.connection.post

interface PostConnectionV2 {
    fun authorizeWifi()
    fun stopPostConnectionJob()
}
