/*
 * Mutable event holding an optional approval code, reason type and check-in flag.
 */
package com.weltatix.mobile.ui.common.util.model

import com.weltatix.mobile.ui.reissue.util.enums.ReasonType

data class ApprovalCodeEvent(var approvalCode: String? = null, var reasonType: ReasonType? = null, var checkInFlow: Boolean = false)
