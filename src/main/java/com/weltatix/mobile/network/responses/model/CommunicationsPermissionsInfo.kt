/*
 * Carries three required boolean permission flags in a data class that can be written through Java
 * serialization.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class CommunicationsPermissionsInfo(
    val msCommunicationsPermitted: Boolean,
    val thyCommunicationsPermitted: Boolean,
    val msPartnerCommunicationsPermitted: Boolean

) : Serializable
