/*
 * Collects fare totals, EMD fare items, origin-destination options and payment flags that getCall
 * passes to the provider to get payment types. The transaction type is private and is set only
 * through three overloads, which take an enum's type, an enum's name or a raw string, and
 * successFulRequestDuration overrides the base value with 5.0.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType

import java.util.ArrayList

import retrofit2.Call

class GetPaymentTypeRequest : BaseRequest() {
    var totalTicketFare: THYFare? = null
    var totalTicketFareMile: THYFare? = null
    var emdFareItems: List<EmdFareItemInfoInterface>? = null
    var currency: String? = null
    var tripType: String? = null

    var optionList: ArrayList<THYOriginDestinationOption>? = null

    var additionalService: Boolean = false
    var ticket: Boolean = false
    var insurance: Boolean = false

    var free: Boolean = false
    var remainingGCPayment: Boolean = false
    var remainingCMPayment: Boolean = false

    var reservationOptionExist: Boolean = false

    /**
     * Private with no getter, so within this class only the setTransactionType overloads write it.
     */
    private var transactionType: String? = null

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getPaymentType(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_PAYMENT_TYPE
    }

    override fun successFulRequestDuration(): Float {
        return 5.0f
    }

    /**
     * Stores the enum's type property, not its name as the TransactionType overload does.
     */
    fun setTransactionType(transactionType: MileOperationType) {
        this.transactionType = transactionType.type
    }

    fun setTransactionType(transactionType: TransactionType) {
        this.transactionType = transactionType.name
    }

    /**
     * Accepts null, which clears any earlier value.
     */
    fun setTransactionType(transactionType: String?) {
        this.transactionType = transactionType
    }
}
