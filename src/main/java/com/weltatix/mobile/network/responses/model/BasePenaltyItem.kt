/*
 * Open base class holding an optional fee flag, payment title and payment description.
 */
package com.weltatix.mobile.network.responses.model

open class BasePenaltyItem(
   var feeExist: Boolean? = null,
   var paymentTitle: String? = null,
   var paymentDesc: String? = null
)
