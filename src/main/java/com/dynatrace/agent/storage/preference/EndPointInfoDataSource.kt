/*
 * Suspending read, write and clear access to the stored endpoint information, kept as preferences.
 */
package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.storage.db.EndPointInfo

interface EndPointInfoDataSource {

    suspend fun getEndPointInfo(): EndPointInfo

    suspend fun setEndPointInfo(endPointInfo: EndPointInfo)

    suspend fun clearPreferences()
}
