package com.weltatix.mobile.util.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Carries out the actions that silent pushes ask for.
 */
object NotificationActionHandler {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs the device re-registration off the main thread, since it waits for the push server.
     */
    fun registerDeviceAgain(register: () -> Unit) {
        scope.launch { register() }
    }
}
