/*
 * Keeps the check-in result private and exposes it read-only through checkInInfo, so callers
 * cannot replace it.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYCheckinInfo

class QuickApisFormEntryResponse : BaseResponse() {
    private var resultInfo: THYCheckinInfo? = null

    val checkInInfo: THYCheckinInfo?
        get() = resultInfo
}
