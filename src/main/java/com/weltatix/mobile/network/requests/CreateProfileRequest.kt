/*
 * Gathers the passenger, contact, one-time-password and fare data needed to create a profile, then
 * passes itself to the provider's createProfile call under CREATE_PROFILE. Public properties are
 * assigned directly, and several are exposed as plain Java fields through @JvmField. The fare
 * total, session id and departure dates are private and can only be written through the explicit
 * setters.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYFare
import java.util.Date
import retrofit2.Call

class CreateProfileRequest : BaseRequest() {
    var firstName: String? = null
    var lastName: String? = null
    @JvmField
    var contactEmail: String? = null
    @JvmField
    var contactName: String? = null
    @JvmField
    var contactIndex: String? = null
    @JvmField
    var contactPhone: ArrayList<THYContactPhonePassenger>? = null
    @JvmField
    var airTraveler: ArrayList<THYTravelerPassenger>? = null
    var oneTimePasswordSeq: String? = null
    var oneTimePassword: String? = null
    var subscribeWithEmail: Boolean = false
    var subscribeWithPhone: Boolean = false
    var extraSeatSelected: Boolean = false
    /**
     * This field is private with no getter here, so setTotalAmount is the only way this class lets
     * it change.
     */
    private var totalAmount: THYFare? = null
    private var jSessionId: String? = null
    @JvmField
    var transactionID: String? = null
    @JvmField
    var timeCalledFares: String? = null
    var saveHesCode: Boolean = false
    private var firstDepartureDate: Date? = null
    private var lastDepartureDate: Date? = null

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CREATE_PROFILE
    }

    /**
     * The return type is Call<*>, so the response type is fixed by the provider method and not by
     * this class.
     */
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().createProfile(this)
    }

    fun setFirstDepartureDate(firstDepartureDate: Date?) {
        this.firstDepartureDate = firstDepartureDate
    }

    fun setLastDepartureDate(lastDepartureDate: Date?) {
        this.lastDepartureDate = lastDepartureDate
    }

    fun setjSessionId(jSessionId: String?) {
        this.jSessionId = jSessionId
    }

    fun setTotalAmount(totalAmount: THYFare?) {
        this.totalAmount = totalAmount
    }

    /**
     * Returns a fixed 10 as this request's successful-request duration, in place of the base class
     * value.
     */
    override fun successFulRequestDuration(): Float {
        return 10f
    }

}
