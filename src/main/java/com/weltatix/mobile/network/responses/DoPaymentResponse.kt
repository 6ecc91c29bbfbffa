/*
 * Payment response adding nothing to the fields inherited from BasePaymentResponse.
 */
package com.weltatix.mobile.network.responses

class DoPaymentResponse : BasePaymentResponse() {
}
