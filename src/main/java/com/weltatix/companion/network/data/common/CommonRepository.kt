/*
 * Declares suspend operations to re-initialize the companion connection, check service
 * availability and gather a status snapshot.
 */
package com.weltatix.companion.network.data.common

import com.weltatix.companion.network.model.ServiceInfoResult

interface CommonRepository {
    suspend fun reset()

    suspend fun isServiceAvailable(): Boolean

    suspend fun softReset(): Boolean

    suspend fun getServiceInfo(): ServiceInfoResult
}
