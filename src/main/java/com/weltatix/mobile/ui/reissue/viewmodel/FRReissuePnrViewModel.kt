/*
 * Backs a PNR-and-surname entry step in the reissue flows. It keeps focus and error flags for both
 * fields as LiveData and reads the launch bundle into notification, widget, outbound, PNR, surname
 * and URL values. From the current flow type it builds the matching network request and picks the
 * card's banner resources. initialize() must run before setPageData() or getRequest(), because
 * both read mPnr and mSurname, which only the bundle fills. getRequest() also switches
 * pageDataReissue.isRedirectEnable, and in one case it emits sendExitSellRequest in place of a
 * request.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.BaseBundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.GetReservationDetailOutboundRequest
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.speq.SpeqUtil

class FRReissuePnrViewModel : BaseReissueViewModel() {


    /**
     * These launch values stay false/null until initialize() copies them from the bundle.
     */
    var fromNotification = false
    var fromWidget = false
    var outbound = false
    var url: String? = null

    private val _pnrFocused: MutableLiveData<Boolean> = MutableLiveData()
    val pnrFocused: LiveData<Boolean> = _pnrFocused

    private val _surnameFocused: MutableLiveData<Boolean> = MutableLiveData()
    val surnameFocused: LiveData<Boolean> = _surnameFocused

    private val _isPnrHasError: MutableLiveData<Boolean> = MutableLiveData()
    val isPnrHasError: LiveData<Boolean> = _isPnrHasError

    private val _isSurnameHasError: MutableLiveData<Boolean> = MutableLiveData()
    val isSurnameHasError: LiveData<Boolean> = _isSurnameHasError

    private val _sendExitSellRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendExitSellRequest: LiveData<Boolean> = _sendExitSellRequest

    private val _goToExtraBaggage: MutableLiveData<Boolean> = MutableLiveData()
    val goToExtraBaggage : LiveData<Boolean> = _goToExtraBaggage
    /**
     * Seeding false lets getPnrError() and getSurnameError() use !! safely before any setter has
     * run.
     */
    init {
        _pnrFocused.value = false
        _surnameFocused.value = false
        _isPnrHasError.value = false
        _isSurnameHasError.value = false
    }
    /**
     * Does nothing when there is no bundle. Missing boolean keys read as false, and missing string
     * keys as null, so earlier mPnr/mSurname values are overwritten with null.
     */
    fun initialize(){
        bundle?.let { bundle ->
            fromNotification = bundle.getBoolean("bundleKeyFromNotification", false)
            fromWidget = bundle.getBoolean("bundleKeyFromWidget", false)
            outbound = bundle.getBoolean("bundleKeyOutbound", false)
            mPnr = bundle.getString("bundleKeyPnr")
            mSurname = bundle.getString("bundleKeySurname")
            url = bundle.getString("bundleKeyUrl")
        }
    }

    fun setPnrFocused(focused: Boolean) {
        _pnrFocused.value = focused
    }

    fun setSurnameFocused(focused: Boolean) {
        _surnameFocused.value = focused
    }

    fun setPnrError(error: Boolean) {
        _isPnrHasError.value = error
    }

    fun setSurnameError(error: Boolean) {
        _isSurnameHasError.value = error
    }

    /**
     * Never null, because init seeds the flag and the setters only take a non-null Boolean.
     */
    fun getSurnameError() = isSurnameHasError.value!!

    fun getPnrError() = isPnrHasError.value!!

    fun getOutboundRequest(): GetReservationDetailOutboundRequest? {
        return ReissueRequestUtil.createGetReservationDetailOutboundRequest(url)
    }


    /**
     * The PNR, last name, notification flag and redirect flag are copied only when neither mPnr
     * nor mSurname is empty. For example, PNR "ABC123" with an empty surname leaves those fields
     * untouched. The save-to-device flag is set in every case.
     */
    fun setPageData(shouldSaveFlightToDevice: Boolean) {
        if (!StringsUtil.isEmpty(mPnr) && !StringsUtil.isEmpty(mSurname)) {
            pageDataReissue.pnr = mPnr
            pageDataReissue.lastName = mSurname
            pageDataReissue.isFromNotification = fromNotification
            pageDataReissue.isRedirectEnable = true
        }
        pageDataReissue.isSaveFlightToDevice = shouldSaveFlightToDevice
    }

    /**
     * The surname is taken from the caller, not from mSurname, and is stored together with the
     * response info and a true flag.
     */
    fun handleReservationDetailResponse(response: GetReservationDetailResponse, surname: String) {
        SavedReservationPreferencesUtil.saveReservationOnDevice(
            response.info,
            surname,
            true
        )
    }

    /**
     * Every ancillary flow uses the MENU starter module. The CIP request swaps a null PNR or
     * surname for an empty string and passes two nulls. A null return means no request should be
     * sent.
     */
    fun getRequest() : BaseRequest? {
        val flowType = this.getFlowType()
        val baseRequest = when (flowType) {
            FlowType.EXTRA_BAGGAGE -> {
                ExtraBaggageUtil.createBaggageRequest(
                    mPnr,
                    mSurname,
                    FlowStarterModule.MENU,
                    getETicketInfoList()
                )
            }

            FlowType.PAID_MEAL -> {
                PaidMealUtil.createPaidMealInfoRequest(mPnr, mSurname, FlowStarterModule.MENU)
            }

            FlowType.CIP_LOUNGE -> {
                CipUtil.createCipInfoRequest(
                    mPnr ?: "" ,
                    mSurname?:"",
                    FlowStarterModule.MENU,
                    null,
                    null,
                    getETicketInfoList()
                )
            }

            FlowType.SPORT_EQUIPMENT -> {
                SpeqUtil.createSpeqInfoRequest(
                    mPnr,
                    mSurname,
                    FlowStarterModule.MENU,
                    getETicketInfoList()
                )
            }

            FlowType.PETC_AVIH -> {
                PetcAvihUtil.createGetPetcAvihInfoRequest(
                    mPnr,
                    mSurname,
                    FlowStarterModule.MENU,
                    getETicketInfoList()
                )
            }

            // When opened from a notification, this path returns null right after raising
            // sendExitSellRequest. It skips the reset below, so isRedirectEnable stays true.
            FlowType.SELECT_ONLY_SEAT -> {
                pageDataReissue.isRedirectEnable = true
                if (!isFromNotification()) {
                    ReservationUtil.createReservationDetailRequest(
                        mPnr,
                        mSurname,
                        ModuleType.BOOKING,
                        SourceType.MENU
                    )
                } else {
                    _sendExitSellRequest.value = true
                    return null
                }
            }

            else -> {
                ReservationUtil.createReservationDetailRequest(
                    mPnr,
                    mSurname,
                    ModuleType.BOOKING,
                    SourceType.MANAGE_FLIGHT
                )
            }
        }
        // Every path that reaches this line leaves the flag false, including SELECT_ONLY_SEAT,
        // which set it true just above.
        pageDataReissue.isRedirectEnable = false
        return baseRequest
    }
    /**
     * True only when launched from a notification and both the PNR and the last name are
     * non-empty. getOrFalse covers a null last name.
     */
    fun isNotification(): Boolean {
        return isFromNotification() && getPnr().isNotEmpty() && getLastname()?.isNotEmpty().getOrFalse()
    }

    /**
     * Returns the title string resource, the description string resource and the banner key. Both
     * seat flows share the seat banner, and unlisted flow types get three nulls.
     */
    fun getCardViewResources(): Triple<Int?, Int?, String?> {
        return when (getFlowType()) {
            FlowType.EXTRA_BAGGAGE -> Triple(R.string.AdditionalMenuBuyMoreBaggage, R.string.AdditionalMenuBuyMoreBaggageDesc, "BANNER_STANDALONE_EXTRA_BAGGAGE")
            FlowType.PAID_MEAL -> Triple(R.string.AdditionalMenuBuyPaidMeal, R.string.AdditionalMenuBuyPaidMealDesc, "BANNER_STANDALONE_PAID_MEAL")
            FlowType.CIP_LOUNGE -> Triple(R.string.AdditionalMenuBuyCIPLounge, R.string.AdditionalMenuBuyCIPLoungeDesc, "BANNER_STANDALONE_LOUNGE")
            FlowType.SPORT_EQUIPMENT -> Triple(R.string.AdditionalMenuBuySportsEquipment, R.string.AdditionalMenuBuySportsEquipmentDesc, "BANNER_STANDALONE_SPEQ")
            FlowType.PETC_AVIH -> Triple(R.string.AdditionalMenuBuyPetcAvih, R.string.AdditionalMenuBuyPetcAvihDesc, "BANNER_STANDALONE_PETC")
            FlowType.SELECT_ONLY_SEAT, FlowType.REISSUE_WITH_SEAT -> Triple(R.string.AdditionalMenuBuyExitSeat, R.string.AdditionalMenuBuyExitSeatDesc, "BANNER_STANDALONE_SEAT")
            FlowType.BUSINESS_UPGRADE_FROM_MENU -> Triple(R.string.MenuBusinessUpgrade, R.string.BussinesUpgradeInfo, "BANNER_STANDALONE_BUP")
            else -> Triple(null, null, null)
        }
    }



}
